/*
 * Reads a Ulimit JSON object with integer hardLimit and softLimit and a string name into a
 * builder, which is built once the object has no keys left.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.Ulimit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeUlimitDocument(deserializer: Deserializer): Ulimit {
    val builder = Ulimit.Builder()
    val HARDLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("hardLimit"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SOFTLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("softLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HARDLIMIT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SOFTLIMIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The integer keys use deserializeInt and name uses deserializeString. Limits are
            // stored as read with no comparison between them, so
            // {"name":"n","softLimit":10,"hardLimit":5} builds unchanged. Unknown keys are skipped
            // and null ends the loop.
            when (findNextFieldIndex()) {
                HARDLIMIT_DESCRIPTOR.index -> builder.hardLimit = deserializeInt()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SOFTLIMIT_DESCRIPTOR.index -> builder.softLimit = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
