/*
 * Parses one Lottie property into a list of KeyframeEntry objects. parse tells the value forms
 * apart: an expression string gives a warning and an empty list, while a bare value or a number
 * array becomes one static keyframe. An array of keyframe objects is read one object at a time by
 * parseAnimated. The given ValueParser turns each raw value into the property's type at the given
 * scale. Once the list is full, setEndFrames links each keyframe to the one after it.
 */
package parsers

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import keyframes.KeyframeEntry

/**
 * Reads the keyframes of an animatable Lottie property: `{"k": value}` for a static value or
 * `{"k": [{"t": .., "s": .., "e": .., "i": .., "o": .., "h": ..}, ..]}` for an animated one.
 */
object KeyframesParser {

    /**
     * One shared instance, used by hold keyframes and by keyframes that lack either control point.
     */
    private val linear: Interpolator = LinearInterpolator()

    @JvmStatic
    fun parse(
        reader: JsonReader,
        composition: LottieComposition,
        scale: Float,
        parser: ValueParser<*>,
        multiDimensional: Boolean,
    ): MutableList<KeyframeEntry> {
        val keyframes = ArrayList<KeyframeEntry>()
        // A string in place of the property object is an expression, which is not evaluated.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.")
            return keyframes
        }
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "k") {
                if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    reader.beginArray()
                    // Once inside the array, a number as the first element means the whole array
                    // is one static value, such as [100, 50]; a keyframe object means an animated
                    // list.
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                        // A static value written as an array of numbers.
                        keyframes.add(parseStatic(reader, scale, parser))
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(parseAnimated(reader, composition, scale, parser, multiDimensional))
                        }
                    }
                    reader.endArray()
                } else {
                    keyframes.add(parseStatic(reader, scale, parser))
                }
            } else {
                // Keys other than k are skipped so the reader stays in step with the object.
                reader.skipValue()
            }
        }
        reader.endObject()
        // This runs only after every keyframe is read, because each keyframe takes values from the
        // one that follows it.
        setEndFrames(keyframes)
        return keyframes
    }

    /** Each keyframe ends where the next starts; a missing end value is the next start value. */
    @JvmStatic
    fun setEndFrames(keyframes: MutableList<KeyframeEntry>) {
        val size = keyframes.size
        // For example, keyframes at t=0 and t=30 give the first an end frame of 30; if it had no
        // e, its end value becomes the second keyframe's s.
        for (i in 0 until size - 1) {
            val keyframe = keyframes[i]
            val next = keyframes[i + 1]
            keyframe.endFrame = next.startFrame
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue
            }
        }
        // The last keyframe often only marks the end frame and carries no end value.
        if (size > 1) {
            val last = keyframes[size - 1]
            // For example, with three keyframes whose last has only t=60 and no s, the last one is
            // removed and two remain; a lone keyframe is never removed.
            if (last.startValue == null || last.endValue == null) {
                keyframes.removeAt(size - 1)
            }
        }
    }

    private fun parseStatic(reader: JsonReader, scale: Float, parser: ValueParser<*>): KeyframeEntry {
        val value = parser.parse(reader, scale)
        return KeyframeEntry(value, value)
    }

    private fun parseAnimated(
        reader: JsonReader,
        composition: LottieComposition,
        scale: Float,
        parser: ValueParser<*>,
        multiDimensional: Boolean,
    ): KeyframeEntry {
        // A missing t leaves the start frame at 0, and a missing s or e leaves that value null.
        var startFrame = 0.0f
        var startValue: Any? = null
        var endValue: Any? = null
        var hold = false
        var outControl: FloatArray? = null
        var inControl: FloatArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "t" -> startFrame = reader.nextDouble().toFloat()
                "s" -> startValue = parser.parse(reader, scale)
                "e" -> endValue = parser.parse(reader, scale)
                "o" -> outControl = parseControlPoint(reader, multiDimensional)
                "i" -> inControl = parseControlPoint(reader, multiDimensional)
                "h" -> hold = reader.nextInt() == 1
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        val interpolator: Interpolator
        // A hold keyframe jumps to the next value instead of easing toward it, so its end value is
        // its start value.
        if (hold) {
            // A hold keyframe keeps its start value until the next keyframe.
            endValue = startValue
            interpolator = linear
        } else if (outControl != null && inControl != null) {
            // The out point and in point become the two bezier control points, with x clamped to
            // -1..1 and y clamped to -100..100; for example, an out x of 1.4 becomes 1.0.
            interpolator = PathInterpolatorCompat.create(
                outControl[0].coerceIn(-1.0f, 1.0f),
                outControl[1].coerceIn(-100.0f, 100.0f),
                inControl[0].coerceIn(-1.0f, 1.0f),
                inControl[1].coerceIn(-100.0f, 100.0f)
            )
        } else {
            interpolator = linear
        }
        // The end frame is null here and is filled in by setEndFrames.
        return KeyframeEntry(composition, startValue, endValue, interpolator, startFrame, null)
    }

    /** Reads `{"x": .., "y": ..}`; a multi-dimensional value gives arrays, of which the first is used. */
    private fun parseControlPoint(reader: JsonReader, multiDimensional: Boolean): FloatArray {
        // An x or y that is missing stays 0.
        val point = FloatArray(2)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = when (reader.nextName()) {
                "x" -> 0
                "y" -> 1
                else -> -1
            }
            if (index < 0) {
                reader.skipValue()
            } else if (reader.peek() == JsonReader.Token.NUMBER) {
                point[index] = reader.nextDouble().toFloat()
            } else {
                // In the array form only the first number is kept and the rest are skipped, so
                // {"x": [0.3, 0.5]} gives an x of 0.3.
                reader.beginArray()
                point[index] = reader.nextDouble().toFloat()
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                reader.endArray()
            }
        }
        reader.endObject()
        return point
    }
}
