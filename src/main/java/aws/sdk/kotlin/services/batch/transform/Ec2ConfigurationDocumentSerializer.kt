/*
 * Writes an Ec2Configuration as a JSON object through the given Serializer, using the same two
 * field names the deserializer reads. Only non-null fields are written, so a value with both
 * fields null becomes {}.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.Ec2Configuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEc2ConfigurationDocument(serializer: Serializer, input: Ec2Configuration) {
    val IMAGEIDOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageIdOverride"))
    val IMAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGEIDOVERRIDE_DESCRIPTOR)
        field(IMAGETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each let runs only for a non-null property; the calls here handle imageType before
        // imageIdOverride, the reverse of OBJ_DESCRIPTOR's order.
        input.imageType?.let { field(IMAGETYPE_DESCRIPTOR, it) }
        input.imageIdOverride?.let { field(IMAGEIDOVERRIDE_DESCRIPTOR, it) }
    }
}
