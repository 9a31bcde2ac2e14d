/*
 * Holds an optional imageType and imageIdOverride; Builder sets them independently and build
 * copies both into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class Ec2Configuration(
    val imageType: String? = null,
    val imageIdOverride: String? = null,
) {
    class Builder {
        var imageType: String? = null
        var imageIdOverride: String? = null

        fun build(): Ec2Configuration = Ec2Configuration(imageType, imageIdOverride)
    }
}
