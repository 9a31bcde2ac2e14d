/*
 * Pairs an optional name and value string; the Builder's build copies both into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class KeyValuePair(
    val name: String? = null,
    val value: String? = null,
) {
    class Builder {
        var name: String? = null
        var value: String? = null

        fun build(): KeyValuePair = KeyValuePair(name, value)
    }
}
