/*
 * Holds optional launchTemplateId, launchTemplateName and version strings; all three share a type,
 * so build's positional arguments must keep constructor order.
 */
package aws.sdk.kotlin.services.batch.model

data class LaunchTemplateSpecification(
    val launchTemplateId: String? = null,
    val launchTemplateName: String? = null,
    val version: String? = null,
) {
    class Builder {
        var launchTemplateId: String? = null
        var launchTemplateName: String? = null
        var version: String? = null

        fun build(): LaunchTemplateSpecification = LaunchTemplateSpecification(
            launchTemplateId, launchTemplateName, version,
        )
    }
}
