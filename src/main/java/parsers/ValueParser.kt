package parsers

import com.airbnb.lottie.parser.moshi.JsonReader

/** Reads one keyframe value from a Lottie JSON reader, scaling lengths by [scale]. */
fun interface ValueParser<V> {
    fun parse(reader: JsonReader, scale: Float): V
}
