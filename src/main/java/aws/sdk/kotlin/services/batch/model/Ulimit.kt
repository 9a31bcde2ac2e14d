/*
 * Holds optional hardLimit and softLimit Ints around a name; build must keep constructor order, as
 * both limits are Int.
 */
package aws.sdk.kotlin.services.batch.model

data class Ulimit(
    val hardLimit: Int? = null,
    val name: String? = null,
    val softLimit: Int? = null,
) {
    class Builder {
        var hardLimit: Int? = null
        var name: String? = null
        var softLimit: Int? = null

        fun build(): Ulimit = Ulimit(hardLimit, name, softLimit)
    }
}
