package multiselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import flow.MutableState
import flow.StateFlows

/**
 * Holds a multiple-choice list: its [options] (key to shown value), the keys selected so far and
 * whether only one may be selected. The selection is kept in [savedState].
 */
class MultiSelectViewModel(
    handle: SavedStateHandle,
) : ViewModel() {

    val savedState: SavedSelection = SavedSelection(handle)

    val options: Map<String, String> = handle.get<HashMap<String, String>>(KEY_OPTIONS) ?: emptyMap()

    val singleChoice: Boolean? = handle.get<Boolean>(KEY_SINGLE_CHOICE)

    val selectedKeys: MutableState = StateFlows.create(
        LinkedHashSet(handle.get<ArrayList<String>>(KEY_SELECTED) ?: emptyList<String>()),
    )

    /** Writes values into the saved state handle so they survive process recreation. */
    class SavedSelection(private val handle: SavedStateHandle) {
        fun save(value: Any?, key: String) {
            handle[key] = if (value is Collection<*>) ArrayList(value) else value
        }
    }

    companion object {
        const val KEY_OPTIONS = "options"
        const val KEY_SINGLE_CHOICE = "single_choice"
        const val KEY_SELECTED = "selected_items"
    }
}
