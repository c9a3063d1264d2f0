/*
 * Builds a filter card holding a title and up to two value lines, and adds a custom selected state
 * to its drawable state. The constructor inflates the layout, finds the three TextViews, and wraps
 * them in the binding. Title and icon calls go to a TitleHelper built on the title view. Setting
 * valueSelected refreshes the drawable state, and onCreateDrawableState merges SELECTED_STATE into
 * it so the style's selectors can react.
 */
package app.widget2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import filterbindings.FilterCardViewBinding
import it.mivenia.android.filters.R
import titles.TitleHelper
import viewlookup.ViewLookup

class FilterCardView(context: Context) : RelativeLayout(context, null, R.attr.ui_filterItemStyle) {

    @JvmField
    val binding: FilterCardViewBinding

    @JvmField
    val titleHelper: TitleHelper

    var valueSelected: Boolean = false
        set(value) {
            field = value
            // Makes the framework call onCreateDrawableState again. Without this call, the new
            // flag would only show up at the next unrelated state change.
            refreshDrawableState()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_filter_card_view, this)
        val filterTitle = ViewLookup.findChildViewById<TextView>(this, R.id.filter_title)
            ?: throw missingView(R.id.filter_title)
        // Any missing view throws from missingView with the resource name, so a mismatched layout
        // fails during construction rather than later.
        val firstFilterValue = ViewLookup.findChildViewById<TextView>(this, R.id.first_filter_value)
            ?: throw missingView(R.id.first_filter_value)
        val secondFilterValue = ViewLookup.findChildViewById<TextView>(this, R.id.second_filter_value)
            ?: throw missingView(R.id.second_filter_value)
        binding = FilterCardViewBinding(this, filterTitle, firstFilterValue, secondFilterValue)
        titleHelper = TitleHelper(filterTitle)
    }

    // Error raised when a view of the inflated layout cannot be found
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, because mergeDrawableStates writes SELECTED_STATE into the
        // returned array and needs room for it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (valueSelected) {
            mergeDrawableStates(drawableState, SELECTED_STATE)
        }
        return drawableState
    }

    fun setFirstValue(value: String?) {
        binding.firstFilterValue.text = value
        // A null value hides the line with GONE so it takes no space. An empty string still leaves
        // the line visible.
        binding.firstFilterValue.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    fun setSecondValue(value: String?) {
        binding.secondFilterValue.text = value
        binding.secondFilterValue.visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /**
     * Icon and both title setters only forward to the TitleHelper that wraps the title view.
     */
    fun setIcon(@DrawableRes id: Int) {
        titleHelper.setTextResource(id)
    }

    fun setTitle(value: String?) {
        titleHelper.setTextOrHide(value)
    }

    fun setTitle(@StringRes id: Int) {
        titleHelper.setTextInt(id)
    }

    companion object {
        @JvmField
        val SELECTED_STATE = intArrayOf(R.attr.ui_state_value_selected)
    }
}
