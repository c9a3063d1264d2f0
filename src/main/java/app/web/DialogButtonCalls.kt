package app.web

import profile.ProfileViewModel

/*
 * The calls the shared dialog button handler makes on the screens it serves, under the names it
 * uses.
 */

/**
 * The user confirmed moving to the country [countryCode] from the profile: it becomes the app's
 * country, so the next searches and the sites the app opens are those of that country.
 */
internal fun ProfileViewModel.updateExternalProviderInfo(countryCode: String) {
    countryHelper.updateCountry(countryCode)
}
