package parsers

import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser

/**
 * The value parsers used for Lottie keyframes, backed by Lottie's own parsers.
 */
object ValueParsers {

    /** Colours, read as ARGB integers. */
    @JvmField
    val basic: ValueParser<Int> = ValueParser { reader, scale -> ColorParser.INSTANCE.parse(reader, scale) }

    /** Plain floats, multiplied by the scale. */
    @JvmField
    val floats: ValueParser<Float> = ValueParser { reader, scale -> FloatParser.INSTANCE.parse(reader, scale) }

    /** Integers such as opacities, which are never scaled. */
    @JvmField
    val unscaled: ValueParser<Int> = ValueParser { reader, scale -> IntegerParser.INSTANCE.parse(reader, scale) }

    /** Points, with both coordinates multiplied by the scale. */
    @JvmField
    val points: ValueParser<android.graphics.PointF> =
        ValueParser { reader, scale -> PointFParser.INSTANCE.parse(reader, scale) }
}
