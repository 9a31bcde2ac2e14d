// Stand-in for the serde runtime, written from the calls in src/main/java: reads JSON through Jackson's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken

class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser = JsonFactory().createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    /** Consumes the next token, failing unless it is one of [expected] (any token when none is given). */
    private fun next(vararg expected: JsonToken): JsonToken {
        val token = peek()
        peeked = null
        if (token == null || (expected.isNotEmpty() && token !in expected)) {
            // Failures surface as Jackson's JsonParseException; the smithy-kotlin JsonDeserializer
            // reports malformed or mistyped input as its own DeserializationException instead.
            throw JsonParseException(parser, "expected ${expected.joinToString(" or ")} but found ${token ?: "end of input"}")
        }
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        next(JsonToken.START_OBJECT)
        return JsonFieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        next(JsonToken.START_ARRAY)
        return JsonElementIterator()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator {
        next(JsonToken.START_OBJECT)
        return JsonEntryIterator()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        next(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeString(): String {
        next(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        next(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        next(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeBoolean(): Boolean = next(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (next(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                // A key whose value is null is read as absent.
                if (!nextHasValue()) {
                    deserializeNull()
                    continue
                }
                // An unknown key gets the index past the last field, which no registered descriptor holds.
                return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
            }
            return null
        }

        override fun skipValue() {
            val token = next()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
        }
    }

    private inner class JsonElementIterator : ElementIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { next(); false } else true
    }

    private inner class JsonEntryIterator : EntryIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { next(); false } else true

        override fun key(): String {
            next(JsonToken.FIELD_NAME)
            return parser.currentName()
        }
    }
}
