/*
 * Writes a NetworkConfiguration as a JSON object holding assignPublicIp when it is set.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.NetworkConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeNetworkConfigurationDocument(serializer: Serializer, input: NetworkConfiguration) {
    val ASSIGNPUBLICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assignPublicIp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSIGNPUBLICIP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When assignPublicIp is null no field is written, so the struct is emitted with no fields
        // rather than with a null value.
        input.assignPublicIp?.let { field(ASSIGNPUBLICIP_DESCRIPTOR, it) }
    }
}
