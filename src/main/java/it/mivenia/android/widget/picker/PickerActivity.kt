package it.mivenia.android.widget.picker

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.picker.PickerFragment
import base.BaseSlidingActivity

class PickerActivity : BaseSlidingActivity() {

    companion object {
        const val DEFAULT_CODE = 0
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
