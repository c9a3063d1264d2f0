package options

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf

/** A screen of options that submits as soon as one is switched on. */
class OptionsFragment : Fragment() {

    /** The option switched on last. */
    var selectedOption: String? = null

    /** Hands the selected option back to the screen that opened this one and closes. */
    fun submit() {
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_OPTION to selectedOption))
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val REQUEST_KEY = "options_request"
        const val KEY_OPTION = "option"
    }
}
