/*
 * Pairs optional type and value strings; since both are strings, build must keep their constructor
 * order.
 */
package aws.sdk.kotlin.services.batch.model

data class ResourceRequirement(
    val type: String? = null,
    val value: String? = null,
) {
    class Builder {
        var type: String? = null
        var value: String? = null

        fun build(): ResourceRequirement = ResourceRequirement(type, value)
    }
}
