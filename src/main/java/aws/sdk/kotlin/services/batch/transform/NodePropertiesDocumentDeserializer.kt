/*
 * Reads a NodeProperties JSON object with two integer keys, mainNode and numNodes, into a builder.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.NodeProperties
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNodePropertiesDocument(deserializer: Deserializer): NodeProperties {
    val builder = NodeProperties.Builder()
    val MAINNODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("mainNode"))
    val NUMNODES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("numNodes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAINNODE_DESCRIPTOR)
        field(NUMNODES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Both keys use deserializeInt, and values are stored as read with no check between
            // them, so {"mainNode":5,"numNodes":2} builds with mainNode 5 and numNodes 2. Unknown
            // keys are skipped and a null index stops reading.
            when (findNextFieldIndex()) {
                MAINNODE_DESCRIPTOR.index -> builder.mainNode = deserializeInt()
                NUMNODES_DESCRIPTOR.index -> builder.numNodes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
