/*
 * Carries any JSON value through Gson as its raw text instead of parsing it into an object.
 */
package com.quaderel.data.rest.model.component

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.JsonReader

class RawJsonTypeAdapter : TypeAdapter<String>() {

    override fun write(writer: JsonWriter?, value: String?) {
        // jsonValue emits the string unquoted, so it must already hold valid JSON.
        writer?.jsonValue(value)
    }

    override fun read(reader: JsonReader?): String {
        return JsonParser().parse(reader).toString()
    }
}
