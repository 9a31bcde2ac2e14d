/*
 * Writes a Ulimit as a JSON object under the same three names its deserializer reads, skipping
 * each null property.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.Ulimit
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeUlimitDocument(serializer: Serializer, input: Ulimit) {
    // hardLimit and softLimit are declared Integer, so they are written as JSON numbers.
    val HARDLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("hardLimit"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SOFTLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("softLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HARDLIMIT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SOFTLIMIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields go out in call order, hardLimit, name, softLimit. For example, hardLimit=5, name
        // null and softLimit=2 gives {"hardLimit":5,"softLimit":2}.
        input.hardLimit?.let { field(HARDLIMIT_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.softLimit?.let { field(SOFTLIMIT_DESCRIPTOR, it) }
    }
}
