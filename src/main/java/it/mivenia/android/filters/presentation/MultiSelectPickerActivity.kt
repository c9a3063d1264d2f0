package it.mivenia.android.filters.presentation

import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import app.callbacks.DialogListener
import app.callbacks.FilterOption
import app.callbacks.MultiSelectDialogFragment

class MultiSelectPickerActivity : BaseSlidingActivity(), FilterOption, DialogListener {

    override fun createContentFragment(): Fragment {
        // Throws if the "args" bundle is missing; the bundle becomes the fragment arguments
        // unchanged.
        return intent.getBundleExtra("args")!!.run {
            MultiSelectDialogFragment().apply {
                arguments = this@run
            }
        }
    }

    private val dialog: MultiSelectDialogFragment
        get() = supportFragmentManager.findFragmentByTag("SlidingActivity") as MultiSelectDialogFragment

    override fun onCancel() = onBackPressed()

    /** Checking "any value" clears the other choices; unchecking it drops it from the selection. */
    override fun onSelectionChanged(isChecked: Boolean) {
        if (isChecked) dialog.clearSelection() else dialog.selectedValues.remove(dialog.selectedId)
    }

    /** A checked box joins the selection in place of "any value"; an unchecked one leaves it. */
    override fun onSelectionChanged(checkbox: Triple<String?, String?, Boolean>) {
        val id = checkbox.first ?: return
        if (checkbox.third) {
            dialog.selectedValues.add(id)
            dialog.binding.filterView.anyValueLayout.isChecked = false
        } else {
            dialog.selectedValues.remove(id)
        }
    }
}
