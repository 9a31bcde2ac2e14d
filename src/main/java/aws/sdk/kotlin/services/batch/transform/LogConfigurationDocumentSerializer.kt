/*
 * Writes a LogConfiguration as a JSON object, with options as a nested map and secretOptions as a
 * list of objects produced by serializeSecretDocument.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.LogConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLogConfigurationDocument(serializer: Serializer, input: LogConfiguration) {
    val LOGDRIVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logDriver"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("options"))
    val SECRETOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secretOptions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGDRIVER_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(SECRETOPTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.logDriver?.let { field(LOGDRIVER_DESCRIPTOR, it) }
        // A null options map is omitted entirely, while an empty map is still written as an empty
        // nested object.
        if (input.options != null) {
            mapField(OPTIONS_DESCRIPTOR) {
                for ((key0, value0) in input.options) {
                    entry(key0, value0)
                }
            }
        }
        if (input.secretOptions != null) {
            listField(SECRETOPTIONS_DESCRIPTOR) {
                for (el0 in input.secretOptions) {
                    // Each Secret is wrapped by asSdkSerializable so the list writer can apply
                    // serializeSecretDocument to it. This keeps the element format the same as the
                    // one deserializeSecretDocument reads.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeSecretDocument))
                }
            }
        }
    }
}
