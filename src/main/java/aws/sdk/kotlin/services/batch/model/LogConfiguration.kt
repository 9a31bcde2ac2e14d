/*
 * Holds an optional logDriver string, an options map and a list of Secret values; build copies the
 * Builder's three fields into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class LogConfiguration(
    val logDriver: String? = null,
    val options: Map<String, String>? = null,
    val secretOptions: List<Secret>? = null,
) {
    class Builder {
        var logDriver: String? = null
        var options: Map<String, String>? = null
        var secretOptions: List<Secret>? = null

        fun build(): LogConfiguration = LogConfiguration(logDriver, options, secretOptions)
    }
}
