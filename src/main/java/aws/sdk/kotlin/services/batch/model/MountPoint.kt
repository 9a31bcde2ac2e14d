/*
 * Holds optional containerPath and sourceVolume strings and a readOnly flag; build passes the
 * Builder's three fields in constructor order.
 */
package aws.sdk.kotlin.services.batch.model

data class MountPoint(
    val containerPath: String? = null,
    val readOnly: Boolean? = null,
    val sourceVolume: String? = null,
) {
    class Builder {
        var containerPath: String? = null
        var readOnly: Boolean? = null
        var sourceVolume: String? = null

        fun build(): MountPoint = MountPoint(containerPath, readOnly, sourceVolume)
    }
}
