package aws.sdk.kotlin.services.batch.model

sealed class CrAllocationStrategy(val value: String) {
    data object BEST_FIT : CrAllocationStrategy("BEST_FIT")
    data object BEST_FIT_PROGRESSIVE : CrAllocationStrategy("BEST_FIT_PROGRESSIVE")
    data object SPOT_CAPACITY_OPTIMIZED : CrAllocationStrategy("SPOT_CAPACITY_OPTIMIZED")

    /** A value this client does not know, kept so that it is written back as it came. */
    data class SdkUnknown(val unknownValue: String) : CrAllocationStrategy(unknownValue)

    companion object {
        fun fromValue(value: String): CrAllocationStrategy = when (value) {
            "BEST_FIT" -> BEST_FIT
            "BEST_FIT_PROGRESSIVE" -> BEST_FIT_PROGRESSIVE
            "SPOT_CAPACITY_OPTIMIZED" -> SPOT_CAPACITY_OPTIMIZED
            else -> SdkUnknown(value)
        }
    }
}
