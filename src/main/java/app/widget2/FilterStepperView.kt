/*
 * Shows a label above a StepperView whose entries come from StepperItemRow labels. The constructor
 * inflates the layout and binds the label and stepper. Setting items pushes the label list into
 * the stepper. Selection listeners are kept here and connected to the stepper through a
 * ListenerBridge, as in FilterRadioGroup.
 */
package app.widget2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bridges.ListenerBridge
import app.ui.binding.AdDetailButtonBinding
import app.ui.binding.CheckableRowBinding
import app.rows.StepperItemRow
import it.mivenia.android.filters.R
import it.mivenia.android.filters.presentation.widget.StepperView
import titles.TitleHelper
import viewlookup.ViewLookup

class FilterStepperView(context: Context) : RelativeLayout(context, null, R.attr.ui_stepperViewStyle) {

    @JvmField
    var itemSelectedListener: StepperItemSelectedListener? = null

    @JvmField
    val binding: AdDetailButtonBinding

    @JvmField
    val titleHelper: TitleHelper

    init {
        LayoutInflater.from(context).inflate(R.layout.ui_filter_stepper_view, this)
        val formFieldLabel = ViewLookup.findChildViewById<View>(this, R.id.form_field_label)
            ?: throw missingView(R.id.form_field_label)
        val labelView = formFieldLabel as TextView
        val labelBinding = CheckableRowBinding(labelView, labelView)
        val stepperView = ViewLookup.findChildViewById<StepperView>(this, R.id.stepper_view)
            ?: throw missingView(R.id.stepper_view)
        // The binding's content is the StepperView, which items, setCurrentIndex and the listener
        // setter all cast back to.
        binding = AdDetailButtonBinding(this, labelBinding, stepperView, 9)
        titleHelper = TitleHelper(labelView)
    }

    var items: List<StepperItemRow> = emptyList()
        set(value) {
            // A null label becomes an empty string rather than being dropped. Entry i in the
            // stepper therefore always matches items[i].
            field = value
            (binding.content as StepperView).items = value.map { it.label ?: "" }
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

    /**
     * Forwards the index as is. Any range handling is left to StepperView.
     */
    fun setCurrentIndex(index: Int) {
        (binding.content as StepperView).setCurrentIndex(index)
    }

    fun setOnStepperItemSelectedListener(l: StepperItemSelectedListener?) {
        // Stores the listener here and installs a bridge that points back to this view. A null
        // listener still leaves the bridge in place.
        this.itemSelectedListener = l
        (binding.content as StepperView).setOnStepperItemSelectedListener(ListenerBridge(this, 19))
    }
}
