/*
 * Pairs an optional jobId with an optional type string; build copies both Builder fields into a
 * new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class JobDependency(
    val jobId: String? = null,
    val type: String? = null,
) {
    class Builder {
        var jobId: String? = null
        var type: String? = null

        fun build(): JobDependency = JobDependency(jobId, type)
    }
}
