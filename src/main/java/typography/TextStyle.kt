package typography

import android.graphics.Typeface

/**
 * Text styles of a highlighted text: the highlighted part and the rest. [typefaceStyle] is the
 * [Typeface] style the part is drawn in.
 */
enum class TextStyle(val typefaceStyle: Int) {
    EMPHASIS(Typeface.BOLD),
    BODY(Typeface.NORMAL),
}
