/*
 * Wraps one optional assignPublicIp string; the Builder's build copies it into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class NetworkConfiguration(
    val assignPublicIp: String? = null,
) {
    class Builder {
        var assignPublicIp: String? = null

        fun build(): NetworkConfiguration = NetworkConfiguration(assignPublicIp)
    }
}
