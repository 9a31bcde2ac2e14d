/*
 * Reads a JSON object into a FargatePlatformConfiguration, taking only platformVersion as a
 * string. Other names are skipped and the loop ends when the deserializer reports no further
 * field, so {} gives a null platformVersion.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.FargatePlatformConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFargatePlatformConfigurationDocument(deserializer: Deserializer): FargatePlatformConfiguration {
    val builder = FargatePlatformConfiguration.Builder()
    val PLATFORMVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platformVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PLATFORMVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If platformVersion appears twice, the second assignment overwrites the first.
                PLATFORMVERSION_DESCRIPTOR.index -> builder.platformVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs after the object is fully read, so the result reflects the last value seen.
    return builder.build()
}
