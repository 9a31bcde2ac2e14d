/*
 * Reads one JSON object into a ComputeEnvironmentOrder. Descriptors for the "computeEnvironment"
 * string and the "order" integer are registered in an object descriptor. Each field the
 * deserializer reports is matched by its index and stored on a builder, which is built once the
 * object ends.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ComputeEnvironmentOrder
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeComputeEnvironmentOrderDocument(deserializer: Deserializer): ComputeEnvironmentOrder {
    val builder = ComputeEnvironmentOrder.Builder()
    val computeEnvironmentDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeEnvironment"))
    val orderDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("order"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(computeEnvironmentDescriptor)
        field(orderDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order; keys other than the two registered ones are skipped,
            // and absent ones stay unset on the builder.
            when (findNextFieldIndex()) {
                computeEnvironmentDescriptor.index -> builder.computeEnvironment = deserializeString()
                orderDescriptor.index -> builder.order = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
