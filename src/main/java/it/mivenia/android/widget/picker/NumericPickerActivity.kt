/*
 * Hosts a PickerFragmentVariant whose arguments are the intent's "args" bundle with the intent's
 * Search added under "search_args".
 */
package it.mivenia.android.widget.picker

import androidx.fragment.app.Fragment
import app.picker.PickerFragmentVariant
import base.BaseSlidingActivity
import compat.IntentExtras
import it.mivenia.android.search.data.entity.Search

class NumericPickerActivity : BaseSlidingActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createContentFragment(): Fragment {
        // The "args" extra is required, so a launch without it throws here.
        val bundle = intent.getBundleExtra("args")!!
        bundle.putParcelable("search_args", IntentExtras.getParcelableExtra(intent, "search_args", Search::class.java))

        val pickerFragment: Fragment = PickerFragmentVariant()
        pickerFragment.arguments = bundle

        return pickerFragment
    }
}
