/*
 * Represents job status as a sealed class: seven fixed objects each carry their wire string in
 * value, and any other string becomes SdkUnknown.
 */
package aws.sdk.kotlin.services.batch.model

sealed class JobStatus(val value: String) {
    data object SUBMITTED : JobStatus("SUBMITTED")
    data object PENDING : JobStatus("PENDING")
    data object RUNNABLE : JobStatus("RUNNABLE")
    data object STARTING : JobStatus("STARTING")
    data object RUNNING : JobStatus("RUNNING")
    data object SUCCEEDED : JobStatus("SUCCEEDED")
    data object FAILED : JobStatus("FAILED")

    /** A value this client does not know, kept so that it is written back as it came. */
    data class SdkUnknown(val unknownValue: String) : JobStatus(unknownValue)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "RUNNING" returns the RUNNING object while
         * "running" returns SdkUnknown("running"), whose value is still "running".
         */
        fun fromValue(value: String): JobStatus = when (value) {
            "SUBMITTED" -> SUBMITTED
            "PENDING" -> PENDING
            "RUNNABLE" -> RUNNABLE
            "STARTING" -> STARTING
            "RUNNING" -> RUNNING
            "SUCCEEDED" -> SUCCEEDED
            "FAILED" -> FAILED
            else -> SdkUnknown(value)
        }
    }
}
