/*
 * Reads a JSON object with imageIdOverride and imageType strings into an Ec2Configuration. Each
 * field found is decoded into the Builder; unknown names are skipped, missing ones stay null, and
 * an empty object {} yields Ec2Configuration(null, null).
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.Ec2Configuration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEc2ConfigurationDocument(deserializer: Deserializer): Ec2Configuration {
    val builder = Ec2Configuration.Builder()
    val IMAGEIDOVERRIDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageIdOverride"))
    val IMAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IMAGEIDOVERRIDE_DESCRIPTOR)
        field(IMAGETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Order in the JSON does not matter: each branch is chosen by the index
            // findNextFieldIndex reports, so {"imageType":"a","imageIdOverride":"b"} fills both
            // fields.
            when (findNextFieldIndex()) {
                IMAGEIDOVERRIDE_DESCRIPTOR.index -> builder.imageIdOverride = deserializeString()
                IMAGETYPE_DESCRIPTOR.index -> builder.imageType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
