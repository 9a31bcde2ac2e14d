/*
 * Holds optional numNodes and mainNode values, both Int, so build must pass them in constructor
 * order.
 */
package aws.sdk.kotlin.services.batch.model

data class NodeProperties(
    val numNodes: Int? = null,
    val mainNode: Int? = null,
) {
    class Builder {
        var numNodes: Int? = null
        var mainNode: Int? = null

        fun build(): NodeProperties = NodeProperties(numNodes, mainNode)
    }
}
