/*
 * read feeds a JSON string as UTF-8 bytes to a document reader; write runs a document writer into
 * a fresh JsonSerializer and decodes the bytes back to text.
 */
package aws.sdk.kotlin.services.batch.transform

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun <T> read(json: String, deserializeFn: (Deserializer) -> T): T = deserializeFn(JsonDeserializer(json.encodeToByteArray()))

fun <T> write(value: T, serializeFn: (Serializer, T) -> Unit): String {
    val serializer = JsonSerializer()
    serializeFn(serializer, value)
    return serializer.toByteArray().decodeToString()
}
