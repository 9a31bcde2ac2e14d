/*
 * Reads a JSON object into an ArrayPropertiesDetail by matching each field name against three
 * descriptors and storing the decoded value in a Builder. Names outside the descriptor are
 * skipped, absent fields stay null, and a field seen twice keeps its last value. The statusSummary
 * map is built entry by entry before being stored.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ArrayPropertiesDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeArrayPropertiesDetailDocument(deserializer: Deserializer): ArrayPropertiesDetail {
    val builder = ArrayPropertiesDetail.Builder()
    val INDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("index"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("size"))
    val STATUSSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INDEX_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(STATUSSUMMARY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INDEX_DESCRIPTOR.index -> builder.index = deserializeInt()
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                STATUSSUMMARY_DESCRIPTOR.index -> builder.statusSummary = deserializer.deserializeMap(STATUSSUMMARY_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, Int>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A null map value is consumed and dropped rather than stored, so
                        // {"a":1,"b":null} gives {a=1}; a repeated key keeps its last value.
                        val value0 = if (nextHasValue()) { deserializeInt() } else { deserializeNull(); continue }
                        map0[key0] = value0
                    }
                    map0
                }
                // findNextFieldIndex returns null once the object's end is reached; breaking here
                // ends the struct read, and the builder is built only after that.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
