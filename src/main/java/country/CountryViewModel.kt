package country

import androidx.lifecycle.ViewModel
import flow.MutableState
import flow.StateFlows

/** Holds the label the country screen shows, read from [labelProvider]. */
class CountryViewModel(
    val labelProvider: LabelProvider,
) : ViewModel() {

    val uiState: MutableState = StateFlows.create(CountryUiState(labelProvider.currentLabel()))

    /** Gives the label of the country selected now. */
    fun interface LabelProvider {
        fun currentLabel(): String
    }
}
