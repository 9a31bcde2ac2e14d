/*
 * Turns one JSON object from a Deserializer into a ContainerProperties value, filling a
 * ContainerProperties.Builder one field at a time. Each local field descriptor pairs a serial kind
 * with a JSON key, and all of them are registered in one object descriptor. deserializeStruct then
 * reports which known field comes next, and the when dispatches on that field's index. Scalars are
 * read directly, while nested objects and list elements are handed to other deserialize…Document
 * functions that share the same deserializer and so advance the same read position. Keys that
 * match no descriptor are skipped, and fields never seen stay unset on the builder.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ContainerProperties
import aws.sdk.kotlin.services.batch.model.KeyValuePair
import aws.sdk.kotlin.services.batch.model.MountPoint
import aws.sdk.kotlin.services.batch.model.ResourceRequirement
import aws.sdk.kotlin.services.batch.model.Secret
import aws.sdk.kotlin.services.batch.model.Ulimit
import aws.sdk.kotlin.services.batch.model.Volume
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the deserializer to be positioned at the start of a ContainerProperties object and
 * consumes that whole object, so the caller can continue reading from just after it. Returns a new
 * value built from whatever fields were present.
 */
fun deserializeContainerPropertiesDocument(deserializer: Deserializer): ContainerProperties {
    val builder = ContainerProperties.Builder()
    // The descriptors are rebuilt on every call as locals. The SerialKind tells the deserializer
    // what shape to expect, and the JsonSerialName must equal the wire key for the field to be
    // recognised.
    val COMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("command"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("environment"))
    val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionRoleArn"))
    val FARGATEPLATFORMCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fargatePlatformConfiguration"))
    val IMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("image"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val JOBROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobRoleArn"))
    val LINUXPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("linuxParameters"))
    val LOGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfiguration"))
    val MEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("memory"))
    val MOUNTPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mountPoints"))
    val NETWORKCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkConfiguration"))
    val PRIVILEGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("privileged"))
    val READONLYROOTFILESYSTEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readonlyRootFilesystem"))
    val RESOURCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceRequirements"))
    val SECRETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secrets"))
    val ULIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ulimits"))
    val USER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("user"))
    val VCPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("vcpus"))
    val VOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("volumes"))
    // Registering a descriptor here is what lets findNextFieldIndex map a JSON key to it. A
    // descriptor defined above but left out of this block would never match, and its key would
    // fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMAND_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EXECUTIONROLEARN_DESCRIPTOR)
        field(FARGATEPLATFORMCONFIGURATION_DESCRIPTOR)
        field(IMAGE_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(JOBROLEARN_DESCRIPTOR)
        field(LINUXPARAMETERS_DESCRIPTOR)
        field(LOGCONFIGURATION_DESCRIPTOR)
        field(MEMORY_DESCRIPTOR)
        field(MOUNTPOINTS_DESCRIPTOR)
        field(NETWORKCONFIGURATION_DESCRIPTOR)
        field(PRIVILEGED_DESCRIPTOR)
        field(READONLYROOTFILESYSTEM_DESCRIPTOR)
        field(RESOURCEREQUIREMENTS_DESCRIPTOR)
        field(SECRETS_DESCRIPTOR)
        field(ULIMITS_DESCRIPTOR)
        field(USER_DESCRIPTOR)
        field(VCPUS_DESCRIPTOR)
        field(VOLUMES_DESCRIPTOR)
    }
    // Inside this block, findNextFieldIndex reads the next key and returns the matching
    // descriptor's index. It returns null once the object has no more keys.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch inside the when end the loop rather than only leave the
        // when.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // A JSON null inside the array is consumed by deserializeNull and dropped, so
                // ["a", null, "b"] becomes a two-element list. An empty array gives an empty list,
                // not a null property.
                COMMAND_DESCRIPTOR.index -> builder.command =
                deserializer.deserializeList(COMMAND_DESCRIPTOR) {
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
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment =
                deserializer.deserializeList(ENVIRONMENT_DESCRIPTOR) {
                    val col0 = mutableListOf<KeyValuePair>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // The element reader is given the same deserializer, so each call
                            // consumes exactly one element object and leaves the cursor on the
                            // next element for hasNextElement.
                            col0.add(deserializeKeyValuePairDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Scalars are read with the struct scope's own reader and assigned straight to the
                // builder. If the same key appears twice, the later value overwrites the earlier
                // one.
                EXECUTIONROLEARN_DESCRIPTOR.index -> builder.executionRoleArn = deserializeString()
                // The nested object is delegated whole, and that function consumes it completely
                // before control returns here.
                FARGATEPLATFORMCONFIGURATION_DESCRIPTOR.index -> builder.fargatePlatformConfiguration = deserializeFargatePlatformConfigurationDocument(deserializer)
                IMAGE_DESCRIPTOR.index -> builder.image = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                JOBROLEARN_DESCRIPTOR.index -> builder.jobRoleArn = deserializeString()
                LINUXPARAMETERS_DESCRIPTOR.index -> builder.linuxParameters = deserializeLinuxParametersDocument(deserializer)
                LOGCONFIGURATION_DESCRIPTOR.index -> builder.logConfiguration = deserializeLogConfigurationDocument(deserializer)
                // Memory is read as a JSON integer with deserializeInt. A value of another kind is
                // left to the deserializer to reject.
                MEMORY_DESCRIPTOR.index -> builder.memory = deserializeInt()
                MOUNTPOINTS_DESCRIPTOR.index -> builder.mountPoints =
                deserializer.deserializeList(MOUNTPOINTS_DESCRIPTOR) {
                    val col0 = mutableListOf<MountPoint>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // Same rules as the environment list: each non-null element is one
                            // MountPoint object, and null entries are consumed and discarded.
                            col0.add(deserializeMountPointDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                NETWORKCONFIGURATION_DESCRIPTOR.index -> builder.networkConfiguration = deserializeNetworkConfigurationDocument(deserializer)
                // Both flags are read with deserializeBoolean. An absent key leaves the builder
                // property unset rather than false.
                PRIVILEGED_DESCRIPTOR.index -> builder.privileged = deserializeBoolean()
                READONLYROOTFILESYSTEM_DESCRIPTOR.index -> builder.readonlyRootFilesystem = deserializeBoolean()
                RESOURCEREQUIREMENTS_DESCRIPTOR.index -> builder.resourceRequirements =
                deserializer.deserializeList(RESOURCEREQUIREMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<ResourceRequirement>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            // Elements are read in array order, so the resulting list keeps the
                            // order in which requirements appear in the JSON.
                            col0.add(deserializeResourceRequirementDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                SECRETS_DESCRIPTOR.index -> builder.secrets =
                deserializer.deserializeList(SECRETS_DESCRIPTOR) {
                    val col0 = mutableListOf<Secret>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeSecretDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                ULIMITS_DESCRIPTOR.index -> builder.ulimits =
                deserializer.deserializeList(ULIMITS_DESCRIPTOR) {
                    val col0 = mutableListOf<Ulimit>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeUlimitDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                USER_DESCRIPTOR.index -> builder.user = deserializeString()
                // vcpus is read the same way as memory, with deserializeInt.
                VCPUS_DESCRIPTOR.index -> builder.vcpus = deserializeInt()
                VOLUMES_DESCRIPTOR.index -> builder.volumes =
                deserializer.deserializeList(VOLUMES_DESCRIPTOR) {
                    val col0 = mutableListOf<Volume>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeVolumeDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // Ends the loop once findNextFieldIndex reports that no keys remain in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Called only after the loop has ended on the null index. Properties for keys absent from the
    // JSON keep the builder's initial values.
    return builder.build()
}
