/*
 * Reads a NodeDetails JSON object holding a boolean isMainNode and an integer nodeIndex into a
 * builder, which is built once no keys remain.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.sdk.kotlin.services.batch.model.NodeDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNodeDetailsDocument(deserializer: Deserializer): NodeDetails {
    val builder = NodeDetails.Builder()
    val ISMAINNODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isMainNode"))
    val NODEINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("nodeIndex"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISMAINNODE_DESCRIPTOR)
        field(NODEINDEX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // isMainNode is read with deserializeBoolean and nodeIndex with deserializeInt. Other
            // keys are skipped and a null index ends the loop, so {"nodeIndex":3} gives nodeIndex
            // 3 with isMainNode unset.
            when (findNextFieldIndex()) {
                ISMAINNODE_DESCRIPTOR.index -> builder.isMainNode = deserializeBoolean()
                NODEINDEX_DESCRIPTOR.index -> builder.nodeIndex = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
