package app.material

import it.mivenia.android.R

/** Material attribute sets read with obtainStyledAttributes by the text appearance code. */
object MaterialStyleables {

    /** The Material text appearance attributes; index 0 is the letter spacing. */
    @JvmField
    val letterSpacing: IntArray = R.styleable.MaterialTextAppearance
}
