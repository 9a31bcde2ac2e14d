/*
 * Holds startedAt, stoppedAt and statusReason, all optional; a deserializer fills Builder field by
 * field and build copies them into an immutable instance.
 */
package aws.sdk.kotlin.services.batch.model

data class AttemptDetail(
    val startedAt: Long? = null,
    val stoppedAt: Long? = null,
    val statusReason: String? = null,
) {
    class Builder {
        var startedAt: Long? = null
        var stoppedAt: Long? = null
        var statusReason: String? = null

        fun build(): AttemptDetail = AttemptDetail(startedAt, stoppedAt, statusReason)
    }
}
