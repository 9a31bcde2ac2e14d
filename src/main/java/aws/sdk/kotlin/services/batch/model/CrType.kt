package aws.sdk.kotlin.services.batch.model

sealed class CrType(val value: String) {
    data object EC2 : CrType("EC2")
    data object SPOT : CrType("SPOT")
    data object FARGATE : CrType("FARGATE")
    data object FARGATE_SPOT : CrType("FARGATE_SPOT")

    /** A value this client does not know, kept so that it is written back as it came. */
    data class SdkUnknown(val unknownValue: String) : CrType(unknownValue)

    companion object {
        fun fromValue(value: String): CrType = when (value) {
            "EC2" -> EC2
            "SPOT" -> SPOT
            "FARGATE" -> FARGATE
            "FARGATE_SPOT" -> FARGATE_SPOT
            else -> SdkUnknown(value)
        }
    }
}
