/*
 * Wraps one optional attemptDurationSeconds Int, with a Builder whose build copies it.
 */
package aws.sdk.kotlin.services.batch.model

data class JobTimeout(
    val attemptDurationSeconds: Int? = null,
) {
    class Builder {
        var attemptDurationSeconds: Int? = null

        fun build(): JobTimeout = JobTimeout(attemptDurationSeconds)
    }
}
