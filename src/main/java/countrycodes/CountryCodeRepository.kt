package countrycodes

import app.usecase.Result2
import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * The country codes offered by the phone number fields, read from the list bundled with the app.
 */
class CountryCodeRepository(private val diskDataSource: CountryCodesDiskDataSourceImpl) {

    /** Every country code, named in the current language. */
    suspend fun all(): Result2<List<CountryCode>> = diskDataSource.loadCountryCodes()

    /** Every country code; same as [all]. */
    suspend fun getCountryCodes(): Result2<List<CountryCode>> = all()

    /** Every country code, as read from the bundled list; same as [all]. */
    suspend fun loadCountryCodes(): Result2<List<CountryCode>> = all()
}
