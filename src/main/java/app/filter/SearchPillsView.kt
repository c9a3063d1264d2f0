package app.filter

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The filter pills of a saved search card, one chip each; the pill at index [setPills]'s typePill
 * (the one naming the property type) is shown checked.
 */
class SearchPillsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChipGroup(context, attrs) {

    /** Shows [pills] in order, replacing the chips of a previous search. */
    fun setPills(pills: List<String>, typePill: Int) {
        removeAllViews()
        pills.forEachIndexed { index, pill ->
            val chip = Chip(context)
            chip.text = pill
            chip.isCheckable = true
            chip.isChecked = index == typePill
            chip.isClickable = false
            addView(chip)
        }
    }
}
