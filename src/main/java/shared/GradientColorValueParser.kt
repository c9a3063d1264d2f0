package shared

import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.moshi.JsonReader
import gradient.GradientColorData
import parsers.ValueParser

/**
 * Reads a gradient keyframe value: [colorPoints] colour stops, followed by optional opacity stops.
 */
class GradientColorValueParser : ValueParser<GradientColorData> {

    /** The number of colour stops; the remaining numbers are opacity stops. */
    var colorPoints: Int = 0

    override fun parse(reader: JsonReader, scale: Float): GradientColorData {
        val gradient = GradientColorParser(colorPoints).parse(reader, scale)
        return GradientColorData(gradient.positions, gradient.colors)
    }
}
