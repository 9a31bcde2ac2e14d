/*
 * Holds three optional values, all null by default; Builder collects them as mutable fields and
 * build passes them positionally to the constructor.
 */
package aws.sdk.kotlin.services.batch.model

data class ArrayPropertiesDetail(
    val statusSummary: Map<String, Int>? = null,
    val size: Int? = null,
    val index: Int? = null,
) {
    class Builder {
        var statusSummary: Map<String, Int>? = null
        var size: Int? = null
        var index: Int? = null

        fun build(): ArrayPropertiesDetail = ArrayPropertiesDetail(statusSummary, size, index)
    }
}
