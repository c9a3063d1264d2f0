package metro

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import metroselection.MetroSelectionViewModel

/** The metro picker screen: a city's metro map whose stations the user picks. */
class MetroFragment : Fragment() {

    private val viewModel: MetroSelectionViewModel by viewModels()

    /** The picker's state; the fragment must be attached. */
    fun requireViewModel(): MetroSelectionViewModel {
        requireActivity()
        return viewModel
    }
}
