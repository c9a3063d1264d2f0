package textattrs

import androidx.compose.ui.text.style.TextDecoration

/** Text decorations. */
object Decoration {
    /** No underline or strike-through. */
    @JvmField
    val none: TextDecoration = TextDecoration.None
}
