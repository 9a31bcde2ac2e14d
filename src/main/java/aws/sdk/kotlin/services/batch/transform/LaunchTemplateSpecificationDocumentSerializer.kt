/*
 * Writes a LaunchTemplateSpecification as a JSON object using the same three serial names its
 * deserializer expects, so the keys it writes are the keys that side matches.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLaunchTemplateSpecificationDocument(serializer: Serializer, input: LaunchTemplateSpecification) {
    // All three descriptors are String kind, matching the deserializeString calls on the reading
    // side.
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    // Only non-null properties are written, in the order of these calls, so an input with every
    // property null yields an object with no fields.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.launchTemplateId?.let { field(LAUNCHTEMPLATEID_DESCRIPTOR, it) }
        input.launchTemplateName?.let { field(LAUNCHTEMPLATENAME_DESCRIPTOR, it) }
        input.version?.let { field(VERSION_DESCRIPTOR, it) }
    }
}
