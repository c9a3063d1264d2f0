package settingsscreen

/** The onboarding step where the user picks the country. */
typealias SettingsFragment = onboarding.country.CountryStepFragment
