/*
 * Holds an optional nodeIndex Int and isMainNode flag; build copies both Builder fields into a new
 * instance.
 */
package aws.sdk.kotlin.services.batch.model

data class NodeDetails(
    val nodeIndex: Int? = null,
    val isMainNode: Boolean? = null,
) {
    class Builder {
        var nodeIndex: Int? = null
        var isMainNode: Boolean? = null

        fun build(): NodeDetails = NodeDetails(nodeIndex, isMainNode)
    }
}
