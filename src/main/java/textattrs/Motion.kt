package textattrs

import androidx.compose.ui.text.style.TextMotion

/** How text is laid out for motion. */
object Motion {
    /** Text laid out for static display. */
    @JvmField
    val standard: TextMotion = TextMotion.Static
}
