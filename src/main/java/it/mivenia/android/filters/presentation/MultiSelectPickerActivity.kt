package it.mivenia.android.filters.presentation

import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import app.callbacks.FilterOption
import app.callbacks.MultiSelectDialogFragment

class MultiSelectPickerActivity : BaseSlidingActivity(), FilterOption {

    override fun createContentFragment(): Fragment {
        // Throws if the "args" bundle is missing; the bundle becomes the fragment arguments
        // unchanged.
        return intent.getBundleExtra("args")!!.run {
            MultiSelectDialogFragment().apply {
                arguments = this@run
            }
        }
    }
}
