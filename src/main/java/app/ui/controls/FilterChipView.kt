/*
 * Material chip that shows one ChipFilter. Binding sets the chip's checked, enabled and text state
 * from the filter, hides the close icon when asked, and gives the all-filters chip a settings icon
 * with padding moved from the text to the chip.
 */
package app.ui.controls

import android.content.Context
import com.google.android.material.chip.Chip
import it.mivenia.android.R
import ui.filters.ChipFilter
import utils.getDrawableCompat
import utils.resolveColorAttr
import utils.tint

class FilterChipView(context: Context) : Chip(context, null, R.attr.newStyle_filterChipViewStyle) {

    private val chipPadding = context.resources
        .getDimensionPixelSize(R.dimen.dialog_padding_start)
        .toFloat()

    fun bind(chipFilter: ChipFilter, clickable: Boolean) {
        // Checkability is set from clickable before isChecked is applied, and the chip's own
        // checked state is read back when choosing the text.
        isCheckable = clickable
        tag = chipFilter.id
        isChecked = chipFilter.isChecked
        if (chipFilter.isEnabled) {
            isEnabled = true
            alpha = 1f
        } else {
            isEnabled = false
            // Disabled chips are dimmed to 60% opacity as well as being disabled.
            alpha = 0.6f
        }

        text = if (isChecked) {
            chipFilter.run {
                // Checked chips show their label if they have one; otherwise, and whenever the
                // chip is unchecked, the title is shown.
                if (label != null) label else title
            }
        } else {
            chipFilter.title
        }

        if (!chipFilter.isCloseIconVisible) closeIcon = null

        if (chipFilter.id == "all_filters_icon") {
            isChipIconVisible = true
            chipIcon = context
                .getDrawableCompat(R.drawable.ic_google_material_three_settings_adjust)
                .tint(context.resolveColorAttr(R.attr.colorContentSecondary))
            // Set text padding to 0 to enable padding on Chip object
            textStartPadding = 0F
            textEndPadding = 0F
            chipStartPadding = chipPadding
            chipEndPadding = chipPadding
        }
        // The chip is left non-checkable after binding, so a tap does not toggle its checked
        // state.
        isCheckable = false
    }
}
