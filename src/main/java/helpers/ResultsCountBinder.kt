package helpers

import com.google.android.material.button.MaterialButton
import it.mivenia.android.R

/**
 * Writes the number of results the chosen filters give on the filters' confirm button.
 */
object ResultsCountBinder {

    /**
     * Shows [formattedCount] ads found for [count]; while the count is not known (null) the button
     * asks to check the new number of results.
     */
    @JvmStatic
    fun bind(button: MaterialButton, count: Int?, formattedCount: String?) {
        val resources = button.resources
        button.text = if (count != null && formattedCount != null) {
            resources.getQuantityString(R.plurals.adlist_found_ads, count, formattedCount)
        } else {
            resources.getString(R.string.check_new_number_of_results)
        }
    }
}
