/*
 * Writes a ComputeEnvironmentOrder as a JSON object, using descriptors with the same
 * "computeEnvironment" and "order" names and kinds that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ComputeEnvironmentOrder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeComputeEnvironmentOrderDocument(serializer: Serializer, input: ComputeEnvironmentOrder) {
    val computeEnvironmentDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeEnvironment"))
    val orderDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("order"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(computeEnvironmentDescriptor)
        field(orderDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as JSON null; order is written before
        // computeEnvironment, the reverse of the descriptor registration order.
        input.order?.let { field(orderDescriptor, it) }
        input.computeEnvironment?.let { field(computeEnvironmentDescriptor, it) }
    }
}
