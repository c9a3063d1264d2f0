package country

import app.helpers.LocaleProvider
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import countrycodes.CountryCodeRepository
import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * Picks the country code a new phone number starts with: the one of the app's country.
 */
class DefaultCountryUseCase(private val repository: CountryCodeRepository) {

    /**
     * The code whose ISO country is the app's country; an error when the codes cannot be read or
     * none of them is for that country.
     */
    suspend fun runSuspendTask(): Result2<CountryCode> {
        val country = LocaleProvider.country()
        return when (val codes = repository.all()) {
            is Success -> codes.value.firstOrNull { it.isoCode.equals(country, ignoreCase = true) }
                ?.let { Success(it) }
                ?: ErrorState(NoSuchElementException("No country code for $country"))
            is ErrorState -> codes
        }
    }
}
