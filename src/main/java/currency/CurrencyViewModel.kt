package currency

import androidx.lifecycle.ViewModel
import common.Extensions
import flow.MutableState
import flow.StateFlows

/** Holds the label of the currency that [currencyManager] has selected. */
class CurrencyViewModel(
    val currencyManager: CurrencyManager,
) : ViewModel() {

    val uiState: MutableState = StateFlows.create(CurrencyUiState(Extensions.currencyLabel(currencyManager.current())))

    /** Keeps the currency the user chose, by its ISO 4217 code. */
    interface CurrencyManager {
        fun select(currencyKey: String)
        fun current(): String
    }
}
