/*
 * Shows a label and a RadioTextGroup of RadioTextView options built from RadioTextRow items. Each
 * time items is set, the views are rebuilt and each generated view id is mapped to its row in
 * viewsById. When an option's checked state changes, RadioTextView reaches this class through the
 * ListenerBridge installed on the group. It then looks up the row in viewsById and calls
 * checkedChangeListener's adapter. That is why the bridge must be installed through
 * setOnRadioGroupCheckedChangeListener before check changes are reported.
 */
package app.widget2

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bridges.ListenerBridge
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.CheckableRowBinding
import app.rows.RadioTextRow
import grid.GridLayoutParams
import it.mivenia.android.filters.R
import it.mivenia.android.filters.presentation.widget.RadioTextGroup
import app.dispatch6.DispatchingThunk
import titles.TitleHelper
import viewlookup.ViewLookup

class FilterRadioGroup(context: Context) : LinearLayout(context, null, R.attr.ui_radioTextGroupStyle) {

    @JvmField
    var checkedChangeListener: RadioGroupCheckedChangeListener? = null

    @JvmField
    val binding: AdDetailButtonBinding

    @JvmField
    val viewsById: SparseArray<RadioTextRow>

    @JvmField
    val titleHelper: TitleHelper

    @JvmField
    val fillExtraSpaceLazy: Lazy<Any?>

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_filter_radio_group, this)
        val formFieldLabel = ViewLookup.findChildViewById<View>(this, R.id.form_field_label)
            ?: throw missingView(R.id.form_field_label)
        val labelView = formFieldLabel as TextView
        val labelBinding = CheckableRowBinding(labelView, labelView)
        val radioTextGroup = ViewLookup.findChildViewById<RadioTextGroup>(this, R.id.radio_text_group)
            ?: throw missingView(R.id.radio_text_group)
        // The binding's content is the RadioTextGroup, which the members below cast back to.
        binding = AdDetailButtonBinding(this, labelBinding, radioTextGroup, 8)
        viewsById = SparseArray()
        titleHelper = TitleHelper(labelView)
        // The fill flag is computed on first use by the DispatchingThunk and read only through
        // fillExtraSpace.
        fillExtraSpaceLazy = lazy(DispatchingThunk(this, 24))
    }

    var items: List<RadioTextRow> = emptyList()
        set(value) {
            // Old ids and views are dropped first, so a stale id cannot resolve to a row from an
            // earlier list.
            viewsById.clear()
            (binding.content as RadioTextGroup).removeAllViews()
            field = value
            for (item in value) {
                val v = RadioTextView(context, null, R.attr.ui_radioTextStyle)
                v.isClickable = true
                v.text = item.label
                v.isChecked = item.checked
                item.icon?.let { v.setIcon(it.toInt()) }
                v.isClickable = true
                // Every option needs an id, because the id is the key in viewsById and the value
                // kept in the group's checkedViewId.
                if (v.id == View.NO_ID) {
                    v.id = View.generateViewId()
                }
                // Grid params with DEFAULT_SPEC are set only when the extra space is not filled.
                // Otherwise the view gets whatever params addView assigns.
                if (!fillExtraSpace) {
                    val layoutParams = GridLayoutParams(
                        ChoiceOwner.DEFAULT_SPEC,
                        ChoiceOwner.DEFAULT_SPEC
                    )
                    v.layoutParams = layoutParams
                }
                viewsById.put(v.id, item)
                (binding.content as RadioTextGroup).addView(v)
            }
        }

    /**
     * Runs after the items initializer. That initializer writes the empty list straight to the
     * backing field, so the setter and its view building do not run during construction.
     */
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val fillExtraSpace: Boolean
        get() = fillExtraSpaceLazy.value as Boolean

    /**
     * Column count lives on the RadioTextGroup itself. This property only forwards it.
     */
    var columnCount: Int
        get() = (binding.content as RadioTextGroup).columnCount
        set(value) {
            (binding.content as RadioTextGroup).columnCount = value
        }

    // Error raised when a view of the inflated layout cannot be found
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun setIcon(@DrawableRes id: Int) {
        titleHelper.setTextResource(id)
    }

    fun setTitle(value: String?) {
        titleHelper.setTextOrHide(value)
    }

    fun setTitle(@StringRes id: Int) {
        titleHelper.setTextInt(id)
    }

    fun setOnRadioGroupCheckedChangeListener(listener: RadioGroupCheckedChangeListener?) {
        // The bridge is installed even for a null listener. RadioTextView reads
        // checkedChangeListener at check time, so a null listener just means no row callback runs.
        this.checkedChangeListener = listener
        (binding.content as RadioTextGroup).onRadioTextCheckedChangeListener = ListenerBridge(this, 18)
    }
}
