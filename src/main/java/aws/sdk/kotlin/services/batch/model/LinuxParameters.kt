/*
 * Holds one optional Boolean and three optional Ints; since sharedMemorySize, maxSwap and
 * swappiness share the Int type, build must pass them in constructor order.
 */
package aws.sdk.kotlin.services.batch.model

data class LinuxParameters(
    val initProcessEnabled: Boolean? = null,
    val sharedMemorySize: Int? = null,
    val maxSwap: Int? = null,
    val swappiness: Int? = null,
) {
    class Builder {
        var initProcessEnabled: Boolean? = null
        var sharedMemorySize: Int? = null
        var maxSwap: Int? = null
        var swappiness: Int? = null

        fun build(): LinuxParameters = LinuxParameters(initProcessEnabled, sharedMemorySize, maxSwap, swappiness)
    }
}
