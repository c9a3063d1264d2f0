/*
 * Lets Gson read a thread status either as a bare type string or as a full object. An ACTIVE
 * status is written in the short string form, and every other status keeps the object form. The
 * factory is attached through the JsonAdapter annotation on MessageThread.status and builds its
 * adapter from Gson's delegate adapters.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Custom adapter for the [MessageThreadStatus] class.
 */
internal class MessageThreadStatusAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson this factory does not handle the type, so other types fall
        // through to their usual adapters.
        if (typeToken.rawType != MessageThreadStatus::class.java) return null
        // getDelegateAdapter skips this factory, so the object adapter does not loop back into
        // this custom logic.
        val jsonObjectAdapter = gson.getDelegateAdapter(this, typeToken)
        val stringAdapter =
            gson.getDelegateAdapter(this, TypeToken.get(MessageThreadStatusType::class.java))
        return object : TypeAdapter<T>() {
            override fun write(writer: JsonWriter, value: T?) {
                when (value) {
                    is MessageThreadStatus -> when (value.type) {
                        // For ACTIVE, only the type is written, so any reason is not serialized.
                        MessageThreadStatusType.ACTIVE -> stringAdapter.write(
                            writer,
                            value.type
                        )

                        else -> jsonObjectAdapter.write(writer, value)
                    }

                    else -> writer.nullValue()
                }
            }

            override fun read(reader: JsonReader): T? {
                // Only a STRING token takes the short path. Objects and any other token go to the
                // object delegate.
                val isString = reader.peek() == JsonToken.STRING
                    return if (isString) {
                        // A bare string becomes a status with that type and the default null
                        // reason.
                        MessageThreadStatus(stringAdapter.read(reader) as MessageThreadStatusType) as T
                    } else {
                        jsonObjectAdapter.read(reader)
                    }
            }
        }
    }
}
