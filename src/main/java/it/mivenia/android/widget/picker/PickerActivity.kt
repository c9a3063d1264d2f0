package it.mivenia.android.widget.picker

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.picker.PickerFragment
import base.BaseSlidingActivity

class PickerActivity : BaseSlidingActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /** The picker of [options], with none preselected. */
        fun createIntent(context: android.content.Context, options: List<app.picker2.PickerElement>) = newIntent(context, options, -1)

        /**
         * The picker of [items], with the element at [selectedIndex] preselected (none when the
         * index is outside the items).
         */
        fun newIntent(context: android.content.Context, items: List<app.picker2.PickerElement>, selectedIndex: Int): android.content.Intent {
            val args = Bundle().apply {
                putParcelableArray("elements_1", items.toTypedArray<android.os.Parcelable>())
                putString("key_selection_1", items.getOrNull(selectedIndex)?.key)
            }
            return android.content.Intent(context, PickerActivity::class.java).putExtra("args", args)
        }
    }

    //region Overrides

    override fun createContentFragment(): Fragment {
        // The caller must supply an "args" bundle; the !! throws if it is absent.
        val args: Bundle = intent.getBundleExtra("args")!!

        val pickerFragment  = PickerFragment()
        // The bundle is passed on unchanged as the fragment's arguments.
        pickerFragment.arguments = args

        return pickerFragment
    }

    //endregion

}
