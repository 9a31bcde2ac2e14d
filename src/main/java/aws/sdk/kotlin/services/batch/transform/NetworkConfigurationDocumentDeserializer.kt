/*
 * Reads a NetworkConfiguration JSON object whose only known key, assignPublicIp, is read as a
 * string into the builder.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.NetworkConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNetworkConfigurationDocument(deserializer: Deserializer): NetworkConfiguration {
    val builder = NetworkConfiguration.Builder()
    val ASSIGNPUBLICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("assignPublicIp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSIGNPUBLICIP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // With one descriptor, every other key falls to skipValue, and a null index ends the
            // loop. An object without assignPublicIp yields a NetworkConfiguration whose
            // assignPublicIp is unset.
            when (findNextFieldIndex()) {
                ASSIGNPUBLICIP_DESCRIPTOR.index -> builder.assignPublicIp = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
