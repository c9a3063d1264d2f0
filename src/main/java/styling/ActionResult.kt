package styling

import it.mivenia.android.R

/** The text styles of a span, each with the font resource it is drawn in. */
enum class ActionResult(val fontRes: Int) {
    /** Running text. */
    NORMAL(R.font.text_regular),

    /** Emphasised text. */
    STRONG(R.font.text_bold),

    /** The text of a link. */
    LINK(R.font.text_semibold),
}
