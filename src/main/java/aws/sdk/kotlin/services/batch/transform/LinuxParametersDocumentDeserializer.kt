/*
 * Reads a LinuxParameters JSON object with one boolean and three integer fields into a builder.
 * Each key is mapped to its descriptor index, read with the reader call that matches that
 * descriptor's kind, and assigned to the builder. The builder is built after the object ends.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.LinuxParameters
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLinuxParametersDocument(deserializer: Deserializer): LinuxParameters {
    val builder = LinuxParameters.Builder()
    val INITPROCESSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("initProcessEnabled"))
    val MAXSWAP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxSwap"))
    val SHAREDMEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("sharedMemorySize"))
    val SWAPPINESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("swappiness"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INITPROCESSENABLED_DESCRIPTOR)
        field(MAXSWAP_DESCRIPTOR)
        field(SHAREDMEMORYSIZE_DESCRIPTOR)
        field(SWAPPINESS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The read call must fit the value's JSON type: initProcessEnabled uses
            // deserializeBoolean, while maxSwap, sharedMemorySize and swappiness use
            // deserializeInt. Keys outside these four are skipped, and a missing key leaves that
            // property unset.
            when (findNextFieldIndex()) {
                INITPROCESSENABLED_DESCRIPTOR.index -> builder.initProcessEnabled = deserializeBoolean()
                MAXSWAP_DESCRIPTOR.index -> builder.maxSwap = deserializeInt()
                SHAREDMEMORYSIZE_DESCRIPTOR.index -> builder.sharedMemorySize = deserializeInt()
                SWAPPINESS_DESCRIPTOR.index -> builder.swappiness = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
