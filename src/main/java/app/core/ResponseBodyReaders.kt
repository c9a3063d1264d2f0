package app.core

import net.BomAwareReader
import okhttp3.ResponseBody
import java.util.Collections
import java.util.WeakHashMap

// The character reader of a response body, made once and kept with the body while it lives.

private val bodyReaders: MutableMap<ResponseBody, BomAwareReader> = Collections.synchronizedMap(WeakHashMap())

/** The reader made for this body's characters, or null before the first one is made. */
internal var ResponseBody.reader: BomAwareReader?
    get() = bodyReaders[this]
    set(value) {
        if (value == null) {
            bodyReaders.remove(this)
        } else {
            bodyReaders[this] = value
        }
    }
