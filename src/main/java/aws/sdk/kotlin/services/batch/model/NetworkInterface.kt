/*
 * Holds three optional strings, attachmentId, ipv6Address and privateIpv4Address; because they
 * share a type, build must keep constructor order.
 */
package aws.sdk.kotlin.services.batch.model

data class NetworkInterface(
    val attachmentId: String? = null,
    val ipv6Address: String? = null,
    val privateIpv4Address: String? = null,
) {
    class Builder {
        var attachmentId: String? = null
        var ipv6Address: String? = null
        var privateIpv4Address: String? = null

        fun build(): NetworkInterface = NetworkInterface(attachmentId, ipv6Address, privateIpv4Address)
    }
}
