package aws.sdk.kotlin.services.batch.model

sealed class PlatformCapability(val value: String) {
    data object EC2 : PlatformCapability("EC2")
    data object FARGATE : PlatformCapability("FARGATE")

    /** A value this client does not know, kept so that it is written back as it came. */
    data class SdkUnknown(val unknownValue: String) : PlatformCapability(unknownValue)

    companion object {
        fun fromValue(value: String): PlatformCapability = when (value) {
            "EC2" -> EC2
            "FARGATE" -> FARGATE
            else -> SdkUnknown(value)
        }
    }
}
