/*
 * Wraps one optional platformVersion string; the Builder's build copies it into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class FargatePlatformConfiguration(
    val platformVersion: String? = null,
) {
    class Builder {
        var platformVersion: String? = null

        fun build(): FargatePlatformConfiguration = FargatePlatformConfiguration(platformVersion)
    }
}
