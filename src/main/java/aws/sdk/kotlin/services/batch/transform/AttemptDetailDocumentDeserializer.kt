/*
 * Reads a JSON object into an AttemptDetail: startedAt and stoppedAt are decoded as Long and
 * statusReason as a string, each written into a Builder as its name is found. The loop asks the
 * deserializer for the next field's descriptor index until it returns null, and build runs only
 * after the whole object is consumed.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.AttemptDetail
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAttemptDetailDocument(deserializer: Deserializer): AttemptDetail {
    val builder = AttemptDetail.Builder()
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("startedAt"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val STOPPEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("stoppedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STARTEDAT_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(STOPPEDAT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The when compares against each descriptor's index; any unmatched index goes to
            // skipValue, which consumes that value so the next field can be read.
            when (findNextFieldIndex()) {
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeLong()
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                STOPPEDAT_DESCRIPTOR.index -> builder.stoppedAt = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
