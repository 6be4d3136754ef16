package it.zenvolio.propulse.data.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a boolean sent as true/false, as a number (non-zero is true) or as a string ("true" or
 * "1" is true). null reads as false.
 */
class BooleanTypeAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NUMBER -> reader.nextDouble() != 0.0
        JsonToken.STRING -> reader.nextString().let { it.equals("true", true) || it == "1" }
        else -> {
            reader.skipValue()
            false
        }
    }
}
