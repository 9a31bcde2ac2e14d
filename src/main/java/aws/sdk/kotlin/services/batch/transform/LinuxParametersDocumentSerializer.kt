/*
 * Writes LinuxParameters as a JSON object, emitting each of its four properties only when it is
 * non-null.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.LinuxParameters
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLinuxParametersDocument(serializer: Serializer, input: LinuxParameters) {
    // These serial names must stay identical to those in the deserializer, since the names are the
    // only link between written and read keys.
    val INITPROCESSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("initProcessEnabled"))
    val MAXSWAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSwap"))
    val SHAREDMEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("sharedMemorySize"))
    val SWAPPINESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("swappiness"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITPROCESSENABLED_DESCRIPTOR)
        field(MAXSWAP_DESCRIPTOR)
        field(SHAREDMEMORYSIZE_DESCRIPTOR)
        field(SWAPPINESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in call order, not descriptor order, so sharedMemorySize comes before
        // maxSwap. For example, maxSwap=0 and swappiness=60 with the others null gives
        // {"maxSwap":0,"swappiness":60}.
        input.initProcessEnabled?.let { field(INITPROCESSENABLED_DESCRIPTOR, it) }
        input.sharedMemorySize?.let { field(SHAREDMEMORYSIZE_DESCRIPTOR, it) }
        input.maxSwap?.let { field(MAXSWAP_DESCRIPTOR, it) }
        input.swappiness?.let { field(SWAPPINESS_DESCRIPTOR, it) }
    }
}
