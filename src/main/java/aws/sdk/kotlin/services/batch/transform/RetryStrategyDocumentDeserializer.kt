/*
 * Reads a RetryStrategy JSON object whose only known key, attempts, is read as an integer into a
 * builder.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.RetryStrategy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRetryStrategyDocument(deserializer: Deserializer): RetryStrategy {
    val builder = RetryStrategy.Builder()
    val ATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("attempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTEMPTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Any other key is skipped and a null index ends the loop. {"attempts":3,"x":[]}
            // yields attempts 3, while {} leaves attempts unset.
            when (findNextFieldIndex()) {
                ATTEMPTS_DESCRIPTOR.index -> builder.attempts = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
