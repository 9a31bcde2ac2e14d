/*
 * Reads a JSON object into a JobTimeout, decoding attemptDurationSeconds as an Int and skipping
 * every other field. When the deserializer reports no more fields the loop breaks and build
 * returns the result.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.JobTimeout
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobTimeoutDocument(deserializer: Deserializer): JobTimeout {
    val builder = JobTimeout.Builder()
    val ATTEMPTDURATIONSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("attemptDurationSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTEMPTDURATIONSECONDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For {"attemptDurationSeconds":60} the index matches here and the builder
                // receives 60; for {} the field stays null.
                ATTEMPTDURATIONSECONDS_DESCRIPTOR.index -> builder.attemptDurationSeconds = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
