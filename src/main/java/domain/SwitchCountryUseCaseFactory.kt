package domain

import javax.inject.Inject

/**
 * Makes the use case that switches the app to another country; the home view model holds it for
 * its country switch (see CountrySwitchLambda).
 */
class SwitchCountryUseCaseFactory @Inject constructor()
