package styleables

import it.mivenia.android.R

/**
 * The attribute sets the loading widgets read their styled attributes with.
 */
object StyleableAttrs {

    /** LoadingTextView's attributes: index 0 is the spinner colour. */
    @JvmField
    val LOADING_TEXT_VIEW: IntArray = R.styleable.LoadingTextView

    /**
     * LoadingButton's attributes: index 0 the text, 1 the spinner colour, 2 the spinner stroke
     * width.
     */
    @JvmField
    val LOADING_BUTTON: IntArray = R.styleable.LoadingButton
}
