/*
 * Pairs an optional compute environment string with an optional order; the Builder's build copies
 * both fields into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class ComputeEnvironmentOrder(
    val computeEnvironment: String? = null,
    val order: Int? = null,
) {
    class Builder {
        var computeEnvironment: String? = null
        var order: Int? = null

        fun build(): ComputeEnvironmentOrder = ComputeEnvironmentOrder(computeEnvironment, order)
    }
}
