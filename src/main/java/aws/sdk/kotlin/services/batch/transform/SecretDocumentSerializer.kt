/*
 * Writes a Secret as a JSON object with keys name and valueFrom. The LogConfiguration serializer
 * calls it for each secretOptions element.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.Secret
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSecretDocument(serializer: Serializer, input: Secret) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VALUEFROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueFrom"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUEFROM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is omitted, so a Secret with only name set is written as a one-key
        // object.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.valueFrom?.let { field(VALUEFROM_DESCRIPTOR, it) }
    }
}
