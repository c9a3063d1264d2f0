/*
 * Navigation action holding the country codes to choose from and the current selection.
 */
package app.navigation

import it.mivenia.android.countrycodes.domain.model.CountryCode

data class CountryCodePicker(
        val countryCodes: List<CountryCode>,
        val currentSelection: CountryCode,
): NavigationAction
