/*
 * Wraps one optional name string, copied by the Builder's build.
 */
package aws.sdk.kotlin.services.batch.model

data class Volume(
    val name: String? = null,
) {
    class Builder {
        var name: String? = null

        fun build(): Volume = Volume(name)
    }
}
