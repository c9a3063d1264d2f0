package app.styleable

import it.mivenia.android.R

/** Attribute sets read with obtainStyledAttributes by the text appearance code. */
object Styleables {

    /** The attributes of a text appearance style (size, colours, font, shadow, ...). */
    @JvmField
    val textAppearance: IntArray = R.styleable.TextAppearance
}
