/*
 * Reads a NetworkInterface JSON object with three string keys, attachmentId, ipv6Address and
 * privateIpv4Address, into a builder, leaving any absent key unset.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.NetworkInterface
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNetworkInterfaceDocument(deserializer: Deserializer): NetworkInterface {
    val builder = NetworkInterface.Builder()
    val ATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attachmentId"))
    val IPV6ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv6Address"))
    val PRIVATEIPV4ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("privateIpv4Address"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTID_DESCRIPTOR)
        field(IPV6ADDRESS_DESCRIPTOR)
        field(PRIVATEIPV4ADDRESS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each matched key is read with deserializeString. Unrecognised keys are skipped
            // without error, and a repeated key keeps the last value read. Example:
            // {"attachmentId":"a","ipv6Address":"b","x":1} sets two properties and ignores x.
            when (findNextFieldIndex()) {
                ATTACHMENTID_DESCRIPTOR.index -> builder.attachmentId = deserializeString()
                IPV6ADDRESS_DESCRIPTOR.index -> builder.ipv6Address = deserializeString()
                PRIVATEIPV4ADDRESS_DESCRIPTOR.index -> builder.privateIpv4Address = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is built after the loop, so every key has been seen first.
    return builder.build()
}
