package app.json

import com.google.gson.Gson

/** Hands a Gson to the code that serializes searches and filters. */
class GsonHolder(val gson: Gson) {
    companion object {
        /** The app's shared Gson. */
        @JvmStatic
        @get:JvmName("sharedGson")
        val gson: Gson
            get() = JsonFactory.gson
    }
}
