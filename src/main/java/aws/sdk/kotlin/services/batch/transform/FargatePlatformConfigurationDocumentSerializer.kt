/*
 * Writes a FargatePlatformConfiguration as a JSON object under the name platformVersion, the same
 * name its deserializer reads, so a value read back matches what was written.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.FargatePlatformConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeFargatePlatformConfigurationDocument(serializer: Serializer, input: FargatePlatformConfiguration) {
    val PLATFORMVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platformVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLATFORMVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null platformVersion writes no field at all, giving {} rather than a JSON null.
        input.platformVersion?.let { field(PLATFORMVERSION_DESCRIPTOR, it) }
    }
}
