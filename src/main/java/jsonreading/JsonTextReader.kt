package jsonreading

import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import java.io.Reader

/**
 * Gson's JSON reader, with its strictness and its next token given as codes: each code is the
 * position of the enum constant plus one (strictness 1 lenient, 2 legacy strict, 3 strict; token
 * 10 the end of the document).
 */
class JsonTextReader(reader: Reader) : JsonReader(reader) {

    /** The strictness of this reader as a code; see the class comment. */
    @get:JvmName("getStrictnessCode")
    @set:JvmName("setStrictnessCode")
    var strictness: Int
        get() = getStrictness().ordinal + 1
        set(value) {
            setStrictness(Strictness.values()[value - 1])
        }

    /** The code of the next token, without consuming it; see the class comment. */
    fun peekToken(): Int = peek().ordinal + 1
}
