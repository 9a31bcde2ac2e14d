/*
 * Reads one JSON object into a ContainerDetail model by matching each JSON key to a field
 * descriptor and writing the decoded value into a builder. Scalar keys are read directly. List
 * keys are collected element by element into a fresh list. Nested objects are handed to the
 * matching per-type document deserializers, which read from the same deserializer. The builder is
 * built only once the object's closing brace ends the field loop.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ContainerDetail
import aws.sdk.kotlin.services.batch.model.KeyValuePair
import aws.sdk.kotlin.services.batch.model.MountPoint
import aws.sdk.kotlin.services.batch.model.NetworkInterface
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
 * Expects the deserializer to be positioned at the start of a ContainerDetail object. The
 * descriptors below are locals, so they are rebuilt on every call rather than shared between
 * calls.
 */
fun deserializeContainerDetailDocument(deserializer: Deserializer): ContainerDetail {
    // Any key absent from the input leaves its builder property at the builder's own default,
    // because nothing else writes to the builder.
    val builder = ContainerDetail.Builder()
    // Each descriptor pairs a wire name with a serial kind. The kind tells the deserializer
    // whether to expect a list, struct, string, integer or boolean under that key.
    val COMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("command"))
    val CONTAINERINSTANCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("containerInstanceArn"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("environment"))
    val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionRoleArn"))
    val EXITCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("exitCode"))
    val FARGATEPLATFORMCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fargatePlatformConfiguration"))
    val IMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("image"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val JOBROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobRoleArn"))
    val LINUXPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("linuxParameters"))
    val LOGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfiguration"))
    val LOGSTREAMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logStreamName"))
    val MEMORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("memory"))
    val MOUNTPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mountPoints"))
    val NETWORKCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkConfiguration"))
    val NETWORKINTERFACES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("networkInterfaces"))
    val PRIVILEGED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("privileged"))
    val READONLYROOTFILESYSTEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("readonlyRootFilesystem"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reason"))
    val RESOURCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resourceRequirements"))
    val SECRETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secrets"))
    val TASKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("taskArn"))
    val ULIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ulimits"))
    val USER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("user"))
    val VCPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("vcpus"))
    val VOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("volumes"))

    // Registering every field descriptor in the object descriptor is what lets findNextFieldIndex
    // report a key as that descriptor's index. A descriptor left out here would not have its when
    // branch matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMAND_DESCRIPTOR)
        field(CONTAINERINSTANCEARN_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EXECUTIONROLEARN_DESCRIPTOR)
        field(EXITCODE_DESCRIPTOR)
        field(FARGATEPLATFORMCONFIGURATION_DESCRIPTOR)
        field(IMAGE_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(JOBROLEARN_DESCRIPTOR)
        field(LINUXPARAMETERS_DESCRIPTOR)
        field(LOGCONFIGURATION_DESCRIPTOR)
        field(LOGSTREAMNAME_DESCRIPTOR)
        field(MEMORY_DESCRIPTOR)
        field(MOUNTPOINTS_DESCRIPTOR)
        field(NETWORKCONFIGURATION_DESCRIPTOR)
        field(NETWORKINTERFACES_DESCRIPTOR)
        field(PRIVILEGED_DESCRIPTOR)
        field(READONLYROOTFILESYSTEM_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
        field(RESOURCEREQUIREMENTS_DESCRIPTOR)
        field(SECRETS_DESCRIPTOR)
        field(TASKARN_DESCRIPTOR)
        field(ULIMITS_DESCRIPTOR)
        field(USER_DESCRIPTOR)
        field(VCPUS_DESCRIPTOR)
        field(VOLUMES_DESCRIPTOR)
    }

    // The lambda runs with the struct's field iterator as receiver. Calls like deserializeString
    // and skipValue therefore act on the current field of this object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs once per key in the object, in the order the keys appear in the input, not
        // in descriptor order.
        loop@while (true) {
            // If a key occurs twice, its branch runs twice and the later value replaces the
            // earlier one. This also holds for lists, since each occurrence builds a new list.
            when (findNextFieldIndex()) {
                COMMAND_DESCRIPTOR.index -> {
                    // The list is filled completely before it is assigned. An empty JSON array
                    // therefore yields an empty list rather than leaving command unset.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(COMMAND_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are consumed with deserializeNull and dropped rather
                            // than stored. For example, ["sh", null, "-c"] becomes a two-element
                            // list ["sh", "-c"].
                            if (nextHasValue()) { col0.add(deserializeString()) } else { deserializeNull() }
                        }
                    }
                    builder.command = col0
                }
                CONTAINERINSTANCEARN_DESCRIPTOR.index -> builder.containerInstanceArn = deserializeString()
                ENVIRONMENT_DESCRIPTOR.index -> {
                    val col1 = mutableListOf<KeyValuePair>()
                    deserializer.deserializeList(ENVIRONMENT_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Each non-null element is a nested object read by the KeyValuePair
                            // document deserializer on the same underlying deserializer. That call
                            // must consume exactly one element so that hasNextElement stays
                            // aligned with the array.
                            if (nextHasValue()) { col1.add(deserializeKeyValuePairDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.environment = col1
                }
                EXECUTIONROLEARN_DESCRIPTOR.index -> builder.executionRoleArn = deserializeString()
                // exitCode, memory and vcpus are read as Int values, so a number outside the Int
                // range depends on how deserializeInt handles it.
                EXITCODE_DESCRIPTOR.index -> builder.exitCode = deserializeInt()
                // A nested struct is delegated whole to its own deserializer. That deserializer
                // opens and closes the inner object, leaving this loop positioned at the next key
                // of the outer object.
                FARGATEPLATFORMCONFIGURATION_DESCRIPTOR.index -> builder.fargatePlatformConfiguration = deserializeFargatePlatformConfigurationDocument(deserializer)
                IMAGE_DESCRIPTOR.index -> builder.image = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                JOBROLEARN_DESCRIPTOR.index -> builder.jobRoleArn = deserializeString()
                LINUXPARAMETERS_DESCRIPTOR.index -> builder.linuxParameters = deserializeLinuxParametersDocument(deserializer)
                LOGCONFIGURATION_DESCRIPTOR.index -> builder.logConfiguration = deserializeLogConfigurationDocument(deserializer)
                LOGSTREAMNAME_DESCRIPTOR.index -> builder.logStreamName = deserializeString()
                MEMORY_DESCRIPTOR.index -> builder.memory = deserializeInt()
                MOUNTPOINTS_DESCRIPTOR.index -> {
                    val col2 = mutableListOf<MountPoint>()
                    deserializer.deserializeList(MOUNTPOINTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Mount points, network interfaces, resource requirements, secrets,
                            // ulimits and volumes all follow the same list pattern as environment.
                            // Only the element type and its per-element deserializer change.
                            if (nextHasValue()) { col2.add(deserializeMountPointDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.mountPoints = col2
                }
                NETWORKCONFIGURATION_DESCRIPTOR.index -> builder.networkConfiguration = deserializeNetworkConfigurationDocument(deserializer)
                NETWORKINTERFACES_DESCRIPTOR.index -> {
                    val col3 = mutableListOf<NetworkInterface>()
                    deserializer.deserializeList(NETWORKINTERFACES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { col3.add(deserializeNetworkInterfaceDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.networkInterfaces = col3
                }
                // privileged and readonlyRootFilesystem take the JSON boolean as-is; no default is
                // substituted here when the key is missing.
                PRIVILEGED_DESCRIPTOR.index -> builder.privileged = deserializeBoolean()
                READONLYROOTFILESYSTEM_DESCRIPTOR.index -> builder.readonlyRootFilesystem = deserializeBoolean()
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString()
                RESOURCEREQUIREMENTS_DESCRIPTOR.index -> {
                    val col4 = mutableListOf<ResourceRequirement>()
                    deserializer.deserializeList(RESOURCEREQUIREMENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { col4.add(deserializeResourceRequirementDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.resourceRequirements = col4
                }
                SECRETS_DESCRIPTOR.index -> {
                    val col5 = mutableListOf<Secret>()
                    deserializer.deserializeList(SECRETS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { col5.add(deserializeSecretDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.secrets = col5
                }
                TASKARN_DESCRIPTOR.index -> builder.taskArn = deserializeString()
                ULIMITS_DESCRIPTOR.index -> {
                    val col6 = mutableListOf<Ulimit>()
                    deserializer.deserializeList(ULIMITS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { col6.add(deserializeUlimitDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.ulimits = col6
                }
                USER_DESCRIPTOR.index -> builder.user = deserializeString()
                VCPUS_DESCRIPTOR.index -> builder.vcpus = deserializeInt()
                VOLUMES_DESCRIPTOR.index -> {
                    val col7 = mutableListOf<Volume>()
                    deserializer.deserializeList(VOLUMES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { col7.add(deserializeVolumeDocument(deserializer)) } else { deserializeNull() }
                        }
                    }
                    builder.volumes = col7
                }
                // A null index marks the end of the object's fields and exits the labeled loop.
                // Any index that matches no descriptor, such as an unrecognised key, falls to the
                // else branch. There its value is skipped so that parsing continues with the
                // following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Builds the model from whatever properties were set. Keys that never appeared in the input
    // keep their builder defaults.
    return builder.build()
}
