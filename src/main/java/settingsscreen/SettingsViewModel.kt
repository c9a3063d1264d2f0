package settingsscreen

import app.helpers.CountryHelper
import onboarding.country.OnBoardingCountryViewModel

/**
 * The country step's view model; it starts on the country the settings hold, so the selector
 * shows the stored country before the onboarding state arrives.
 */
fun SettingsViewModel(settingsStore: CountryHelper): OnBoardingCountryViewModel =
    OnBoardingCountryViewModel().apply { onCountryChanged(CountryHelper.countryCode()) }
