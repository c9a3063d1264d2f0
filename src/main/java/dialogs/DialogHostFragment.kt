package dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flow.MutableState
import flow.StateFlows

/**
 * A screen that shows a dialog fragment and keeps whether it is showing in its view model, so the
 * dialog is shown again after recreation until it is dismissed.
 */
open class DialogHostFragment : Fragment() {

    fun getHostViewModel(): HostViewModel = ViewModelProvider(this)[HostViewModel::class.java]

    /** Holds the host's [DialogState]. */
    class HostViewModel : ViewModel() {
        val dialogState: MutableState = StateFlows.create(DialogState(false))
    }
}
