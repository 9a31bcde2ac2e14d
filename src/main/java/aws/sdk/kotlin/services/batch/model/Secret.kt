/*
 * Pairs optional name and valueFrom strings; the Builder's build copies both into a new instance.
 */
package aws.sdk.kotlin.services.batch.model

data class Secret(
    val name: String? = null,
    val valueFrom: String? = null,
) {
    class Builder {
        var name: String? = null
        var valueFrom: String? = null

        fun build(): Secret = Secret(name, valueFrom)
    }
}
