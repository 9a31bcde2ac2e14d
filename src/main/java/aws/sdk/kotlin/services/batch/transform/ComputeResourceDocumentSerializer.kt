/*
 * Writes a Batch ComputeResource into a structured serializer, using the JSON key names given in
 * its field descriptors. The function first builds one descriptor per property and gathers them
 * into an object descriptor. It then opens a struct and writes each property that is set. Plain
 * values are written directly, string lists and the tag map are written inline, and the launch
 * template and each EC2 configuration entry are handed to their own document serializers.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ComputeResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The descriptors are rebuilt on every call, so nothing is shared between calls and the function
 * keeps no state.
 */
internal fun serializeComputeResourceDocument(serializer: Serializer, input: ComputeResource) {
    // Each descriptor pairs a wire kind with a JSON key, so editing a quoted name changes the key
    // in the emitted payload.
    val ALLOCATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("allocationStrategy"))
    val BIDPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("bidPercentage"))
    val DESIREDVCPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("desiredvCpus"))
    val EC2CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ec2Configuration"))
    val EC2KEYPAIR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ec2KeyPair"))
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("imageId"))
    val INSTANCEROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceRole"))
    val INSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("instanceTypes"))
    val LAUNCHTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchTemplate"))
    val MAXVCPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxvCpus"))
    val MINVCPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("minvCpus"))
    val PLACEMENTGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("placementGroup"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroupIds"))
    val SPOTIAMFLEETROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spotIamFleetRole"))
    val SUBNETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("subnets"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // Every descriptor passed to field() in the struct block below also appears in this list, so
    // any new property needs both a descriptor here and a write call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOCATIONSTRATEGY_DESCRIPTOR)
        field(BIDPERCENTAGE_DESCRIPTOR)
        field(DESIREDVCPUS_DESCRIPTOR)
        field(EC2CONFIGURATION_DESCRIPTOR)
        field(EC2KEYPAIR_DESCRIPTOR)
        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEROLE_DESCRIPTOR)
        field(INSTANCETYPES_DESCRIPTOR)
        field(LAUNCHTEMPLATE_DESCRIPTOR)
        field(MAXVCPUS_DESCRIPTOR)
        field(MINVCPUS_DESCRIPTOR)
        field(PLACEMENTGROUP_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SPOTIAMFLEETROLE_DESCRIPTOR)
        field(SUBNETS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // A property is written only when it is non-null, so an unset value leaves its key out
    // entirely instead of emitting a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // type and allocationStrategy are written through .value, which sends their string form
        // rather than the Kotlin object.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.allocationStrategy?.let { field(ALLOCATIONSTRATEGY_DESCRIPTOR, it.value) }
        input.minvCpus?.let { field(MINVCPUS_DESCRIPTOR, it) }
        input.maxvCpus?.let { field(MAXVCPUS_DESCRIPTOR, it) }
        input.desiredvCpus?.let { field(DESIREDVCPUS_DESCRIPTOR, it) }
        // Only null skips the key here; an empty list is still written, as [].
        if (input.instanceTypes != null) {
            listField(INSTANCETYPES_DESCRIPTOR) {
                // Iterating input.instanceTypes directly relies on Kotlin smart-casting it to
                // non-null after the check above.
                for (el0 in input.instanceTypes) {
                    serializeString(el0)
                }
            }
        }
        input.imageId?.let { field(IMAGEID_DESCRIPTOR, it) }
        if (input.subnets != null) {
            listField(SUBNETS_DESCRIPTOR) {
                for (el0 in input.subnets) {
                    serializeString(el0)
                }
            }
        }
        if (input.securityGroupIds != null) {
            listField(SECURITYGROUPIDS_DESCRIPTOR) {
                for (el0 in input.securityGroupIds) {
                    serializeString(el0)
                }
            }
        }
        input.ec2KeyPair?.let { field(EC2KEYPAIR_DESCRIPTOR, it) }
        input.instanceRole?.let { field(INSTANCEROLE_DESCRIPTOR, it) }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                // Each map pair becomes one entry keyed by the tag name; an empty map is written
                // as {}.
                for ((key0, value0) in input.tags) {
                    entry(key0, value0)
                }
            }
        }
        input.placementGroup?.let { field(PLACEMENTGROUP_DESCRIPTOR, it) }
        input.bidPercentage?.let { field(BIDPERCENTAGE_DESCRIPTOR, it) }
        input.spotIamFleetRole?.let { field(SPOTIAMFLEETROLE_DESCRIPTOR, it) }
        // The nested launch template goes through serializeLaunchTemplateSpecificationDocument,
        // passed by function reference, so its own fields are written as a nested object.
        input.launchTemplate?.let { field(LAUNCHTEMPLATE_DESCRIPTOR, it, ::serializeLaunchTemplateSpecificationDocument) }
        if (input.ec2Configuration != null) {
            listField(EC2CONFIGURATION_DESCRIPTOR) {
                for (el0 in input.ec2Configuration) {
                    // asSdkSerializable wraps each element with serializeEc2ConfigurationDocument,
                    // so every list item is written as a nested object rather than a scalar.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEc2ConfigurationDocument))
                }
            }
        }
    }
}
