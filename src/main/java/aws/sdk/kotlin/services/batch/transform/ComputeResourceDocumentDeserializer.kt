/*
 * Reads one JSON object that describes a Batch compute resource from a Deserializer and fills a
 * ComputeResource builder field by field. Each JSON key is paired with a serial kind in a field
 * descriptor, and these descriptors are gathered into one object descriptor. The struct loop then
 * dispatches on the index of each field it meets. Ec2Configuration elements and the launchTemplate
 * object are passed to their own document deserializers, which read from the same deserializer and
 * so share its stream position. Keys that match no descriptor have their values skipped, and a
 * field that is absent leaves its builder property untouched.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ComputeResource
import aws.sdk.kotlin.services.batch.model.CrAllocationStrategy
import aws.sdk.kotlin.services.batch.model.CrType
import aws.sdk.kotlin.services.batch.model.Ec2Configuration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the deserializer to be positioned at the start of a compute resource object, and returns
 * the builder's result once that object's closing brace has been read.
 */
fun deserializeComputeResourceDocument(deserializer: Deserializer): ComputeResource {
    val builder = ComputeResource.Builder()
    // The JSON names must match the wire keys exactly, case included, so "desiredvCpus" would not
    // match a key spelled "desiredVCpus". The descriptors are rebuilt on every call.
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

    // The index that each when branch below compares against belongs to a descriptor registered
    // here, so a descriptor left out of this block would never be matched.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one field, and the loop ends only when findNextFieldIndex reports that
        // no fields remain.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped to the enum through fromValue before it is stored.
                ALLOCATIONSTRATEGY_DESCRIPTOR.index -> builder.allocationStrategy = CrAllocationStrategy.fromValue(deserializeString())
                BIDPERCENTAGE_DESCRIPTOR.index -> builder.bidPercentage = deserializeInt()
                DESIREDVCPUS_DESCRIPTOR.index -> builder.desiredvCpus = deserializeInt()
                // Null elements in the list are consumed and dropped, so a JSON array [cfg1, null,
                // cfg2] yields a list of two Ec2Configuration values.
                EC2CONFIGURATION_DESCRIPTOR.index -> builder.ec2Configuration = deserializer.deserializeList(EC2CONFIGURATION_DESCRIPTOR) {
                    val col0 = mutableListOf<Ec2Configuration>()
                    while (hasNextElement()) {
                        // When the next element is null, deserializeNull still has to consume that
                        // token, or the element iteration could not move past it.
                        if (nextHasValue()) {
                            col0.add(deserializeEc2ConfigurationDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                EC2KEYPAIR_DESCRIPTOR.index -> builder.ec2KeyPair = deserializeString()
                IMAGEID_DESCRIPTOR.index -> builder.imageId = deserializeString()
                INSTANCEROLE_DESCRIPTOR.index -> builder.instanceRole = deserializeString()
                // This uses the same null-dropping pattern, so ["m5.large", null] becomes a
                // one-element list.
                INSTANCETYPES_DESCRIPTOR.index -> builder.instanceTypes = deserializer.deserializeList(INSTANCETYPES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The nested object is read by its own deserializer from the current position, and
                // control returns here after that object is consumed.
                LAUNCHTEMPLATE_DESCRIPTOR.index -> builder.launchTemplate = deserializeLaunchTemplateSpecificationDocument(deserializer)
                MAXVCPUS_DESCRIPTOR.index -> builder.maxvCpus = deserializeInt()
                MINVCPUS_DESCRIPTOR.index -> builder.minvCpus = deserializeInt()
                PLACEMENTGROUP_DESCRIPTOR.index -> builder.placementGroup = deserializeString()
                // Security group IDs and subnets are read with the same string-list pattern, and
                // null entries are discarded.
                SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds = deserializer.deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                SPOTIAMFLEETROLE_DESCRIPTOR.index -> builder.spotIamFleetRole = deserializeString()
                SUBNETS_DESCRIPTOR.index -> builder.subnets = deserializer.deserializeList(SUBNETS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // If a key repeats, the later value replaces the earlier one, so
                // {"env":"a","env":"b"} produces env mapped to "b".
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                    while (hasNextEntry()) {
                        // The key is read before its value is checked, so the key of a null entry
                        // is consumed too and the stream stays aligned for the next entry.
                        val key0 = key()
                        // Entries with a null value are consumed and left out of the map
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[key0] = value0
                    }
                    map0
                }
                // The type string is converted to CrType the same way the allocation strategy is
                // converted.
                TYPE_DESCRIPTOR.index -> builder.type = CrType.fromValue(deserializeString())
                // The label makes this break leave the enclosing while loop rather than just the
                // when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Building happens only after the whole object is consumed, so every field that appeared has
    // already been assigned.
    return builder.build()
}
