package app.ui.language

import app.helpers.CountryHelper
import app.usecase.AppServiceLocator
import repository.ContextRepository
import settings.SettingsViewModel

/**
 * The settings the onboarding language step keeps the picked language in: the language is stored
 * as the chosen app language (read again at the next start) and applied at once, and the country
 * follows it through [countryHelper], as the app's country does elsewhere. No chat client is told.
 */
internal fun languageSettings(countryHelper: CountryHelper): SettingsViewModel =
    SettingsViewModel(
        countryManager = object : SettingsViewModel.CountryManager {
            override fun select(countryKey: String) = countryHelper.updateCountry(countryKey)

            override fun current(): String = CountryHelper.countryCode()

            override fun messageFor(countryKey: String): String? = null
        },
        remoteConfig = object : SettingsViewModel.RemoteConfig {
            override fun socialApplicationId(): String? = AppServiceLocator.getConfig().applicationId()

            override fun socialClientToken(): String? = AppServiceLocator.getConfig().clientToken()
        },
        languageStore = { language -> ContextRepository(countryHelper.context, 0).saveLanguage(language) },
        localeApplier = { language -> countryHelper.updateLanguage(language) },
        messagingClient = null,
    )
