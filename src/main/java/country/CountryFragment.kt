package country

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import java.util.Locale
import onboarding.viewModelWithFactory
import settings.SettingsState
import settings.SettingsViewModel

/** The screen where the user picks the country; its label follows the settings' country. */
class CountryFragment : Fragment() {

    val settingsViewModel: Lazy<SettingsViewModel> = activityViewModels()

    val countryViewModel: Lazy<CountryViewModel> = viewModelWithFactory {
        CountryViewModel {
            val country = (settingsViewModel.value.state.value as SettingsState).country
            Locale("", country).displayCountry
        }
    }
}
