/*
 * Writes a ContainerProperties value as one JSON object through the runtime Serializer. Field
 * descriptors pair a serial kind with a wire key and are gathered into an object descriptor that
 * serializeStruct uses to frame the object. Scalar properties are written directly. Nested structs
 * and list elements are handed to per-type serialize...Document functions, either through
 * asSdkSerializable or a function reference, so output is produced by recursive descent. Each null
 * property is skipped, so it is left out of the object rather than written as a JSON null.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.ContainerProperties
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a single object whose keys depend on which properties are non-null; for example, an input
 * with only image "busybox" and vcpus 2 set produces an object holding just the image and vcpus
 * keys.
 */
fun serializeContainerPropertiesDocument(serializer: Serializer, input: ContainerProperties) {
    // Descriptors are rebuilt on every call. The JsonSerialName text is the exact, case-sensitive
    // wire key, so editing it changes the JSON this function produces.
    val COMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("command"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("environment"))
    val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionRoleArn"))
    val FARGATEPLATFORMCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("fargatePlatformConfiguration"))
    val IMAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("image"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("instanceType"))
    val JOBROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobRoleArn"))
    val LINUXPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("linuxParameters"))
    val LOGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("logConfiguration"))
    // memory and vcpus use the Integer kind, so they are written as JSON numbers, not strings.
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

    // The order of this list does not decide what is written; the calls in the block below decide
    // which keys appear and in what sequence.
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

    // serializeStruct frames the object around the block, so every field call must stay inside
    // this lambda to land in the object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.image?.let { field(IMAGE_DESCRIPTOR, it) }
        input.vcpus?.let { field(VCPUS_DESCRIPTOR, it) }
        input.memory?.let { field(MEMORY_DESCRIPTOR, it) }
        // A null list is omitted, but an empty list still passes this check and is written as an
        // empty array, e.g. "command": [].
        if (input.command != null) {
            listField(COMMAND_DESCRIPTOR) {
                for (el0 in input.command) {
                    serializeString(el0)
                }
            }
        }
        input.jobRoleArn?.let { field(JOBROLEARN_DESCRIPTOR, it) }
        input.executionRoleArn?.let { field(EXECUTIONROLEARN_DESCRIPTOR, it) }
        if (input.volumes != null) {
            listField(VOLUMES_DESCRIPTOR) {
                for (el0 in input.volumes) {
                    // asSdkSerializable pairs each Volume with its document serializer, so each
                    // element is written as a nested object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeVolumeDocument))
                }
            }
        }
        if (input.environment != null) {
            listField(ENVIRONMENT_DESCRIPTOR) {
                for (el0 in input.environment) {
                    // Environment entries are KeyValuePair objects, each written as its own object
                    // by serializeKeyValuePairDocument rather than as a JSON map.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeKeyValuePairDocument))
                }
            }
        }
        if (input.mountPoints != null) {
            listField(MOUNTPOINTS_DESCRIPTOR) {
                for (el0 in input.mountPoints) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeMountPointDocument))
                }
            }
        }
        // Booleans are written only when set, so false is emitted explicitly but null leaves the
        // key out entirely.
        input.readonlyRootFilesystem?.let { field(READONLYROOTFILESYSTEM_DESCRIPTOR, it) }
        input.privileged?.let { field(PRIVILEGED_DESCRIPTOR, it) }
        if (input.ulimits != null) {
            listField(ULIMITS_DESCRIPTOR) {
                for (el0 in input.ulimits) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeUlimitDocument))
                }
            }
        }
        input.user?.let { field(USER_DESCRIPTOR, it) }
        input.instanceType?.let { field(INSTANCETYPE_DESCRIPTOR, it) }
        if (input.resourceRequirements != null) {
            listField(RESOURCEREQUIREMENTS_DESCRIPTOR) {
                for (el0 in input.resourceRequirements) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeResourceRequirementDocument))
                }
            }
        }
        // This field overload takes a serializer function reference for a nested struct, unlike
        // the scalar overload used for image or user.
        input.linuxParameters?.let { field(LINUXPARAMETERS_DESCRIPTOR, it, ::serializeLinuxParametersDocument) }
        input.logConfiguration?.let { field(LOGCONFIGURATION_DESCRIPTOR, it, ::serializeLogConfigurationDocument) }
        if (input.secrets != null) {
            listField(SECRETS_DESCRIPTOR) {
                for (el0 in input.secrets) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeSecretDocument))
                }
            }
        }
        input.networkConfiguration?.let { field(NETWORKCONFIGURATION_DESCRIPTOR, it, ::serializeNetworkConfigurationDocument) }
        // This is the last field written before the object closes; any new ContainerProperties
        // property needs both a descriptor registered above and a matching call in this block.
        input.fargatePlatformConfiguration?.let { field(FARGATEPLATFORMCONFIGURATION_DESCRIPTOR, it, ::serializeFargatePlatformConfigurationDocument) }
    }
}
