/*
 * Wraps one optional attempts Int, copied by the Builder's build.
 */
package aws.sdk.kotlin.services.batch.model

data class RetryStrategy(
    val attempts: Int? = null,
) {
    class Builder {
        var attempts: Int? = null

        fun build(): RetryStrategy = RetryStrategy(attempts)
    }
}
