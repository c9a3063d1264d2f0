package phone

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import countrycodes.CountryCodeRepository
import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * Finds the country a phone number belongs to from its international prefix.
 */
class PhoneCountryFinder(private val repository: CountryCodeRepository) {

    /**
     * The country code whose dial code starts [phone] ("+39 333..." or "0039333..."); when several
     * match, the longest dial code wins. A number without an international prefix, or with one no
     * country has, gives an error.
     */
    suspend fun findCountryCode(phone: String): Result2<CountryCode> {
        return when (val codes = repository.all()) {
            is Success -> {
                val digits = internationalDigits(phone)
                val match = digits?.let { number ->
                    codes.value
                        .filter { code ->
                            val dial = code.value.filter(Char::isDigit)
                            dial.isNotEmpty() && number.startsWith(dial)
                        }
                        .maxByOrNull { it.value.count(Char::isDigit) }
                }
                if (match != null) Success(match)
                else ErrorState(IllegalArgumentException("No country code matches $phone"))
            }
            is ErrorState -> codes
        }
    }

    /** The digits after the "+" or "00" prefix, or null when the number has neither. */
    private fun internationalDigits(phone: String): String? {
        val compact = phone.filterNot { it.isWhitespace() || it == '-' || it == '(' || it == ')' }
        val rest = when {
            compact.startsWith("+") -> compact.substring(1)
            compact.startsWith("00") -> compact.substring(2)
            else -> return null
        }
        return rest.filter(Char::isDigit)
    }
}
