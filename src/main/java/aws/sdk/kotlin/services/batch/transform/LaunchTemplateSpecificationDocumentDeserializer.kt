/*
 * Builds a LaunchTemplateSpecification from a JSON object holding up to three string fields:
 * launchTemplateId, launchTemplateName and version. The descriptors are created on every call and
 * grouped into one object descriptor that drives the struct reader. The loop then pulls keys until
 * the reader reports none remain.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.LaunchTemplateSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLaunchTemplateSpecificationDocument(deserializer: Deserializer): LaunchTemplateSpecification {
    val builder = LaunchTemplateSpecification.Builder()
    val LAUNCHTEMPLATEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateId"))
    val LAUNCHTEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchTemplateName"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAUNCHTEMPLATEID_DESCRIPTOR)
        field(LAUNCHTEMPLATENAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Example: {"version":"2","other":true} sets version to "2", skips other, and leaves
            // the id and name unset in the built result.
            when (findNextFieldIndex()) {
                LAUNCHTEMPLATEID_DESCRIPTOR.index -> builder.launchTemplateId = deserializeString()
                LAUNCHTEMPLATENAME_DESCRIPTOR.index -> builder.launchTemplateName = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build() runs only after the whole object is consumed, whatever order the keys arrived in.
    return builder.build()
}
