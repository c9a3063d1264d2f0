package helpers

import app.geo.CursorUtils.Companion.setQuantityText
import it.mivenia.android.widget.LoadingButton

/** Sets the result counts shown on the search buttons. */
object CursorUtils {

    /**
     * Shows on [button] the text for [count] results, with [formattedCount] as the number shown;
     * a null or negative count clears the text.
     */
    @JvmStatic
    fun setCount(button: LoadingButton, count: Int?, formattedCount: String) {
        button.setQuantityText(count, formattedCount)
    }
}
