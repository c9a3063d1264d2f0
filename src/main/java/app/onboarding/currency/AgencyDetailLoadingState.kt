package app.onboarding.currency

import androidx.lifecycle.ViewModel
import app.helpers.SettingsKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import util.CurrencyHelper
import util.CurrencyOption

/**
 * The currency step of the onboarding: the currency the user has, which [events] shows in the
 * step's selector, and the choice of another one from the picker.
 */
internal class AgencyDetailLoadingState : ViewModel() {

    private val currency = MutableStateFlow(SettingsKeys.current())

    /** The chosen currency, the current user's one until another is picked. */
    val events: StateFlow<CurrencyOption> = currency.asStateFlow()

    /**
     * Stores the picked currency [code] on the current user and shows it; a code the app does not
     * offer is shown with the code as its label.
     */
    fun setProfileValue(code: String) {
        CurrencyHelper.setCurrency(code)
        currency.value = SettingsKeys.currencies.firstOrNull { it.code == code } ?: CurrencyOption(code, code)
    }
}
