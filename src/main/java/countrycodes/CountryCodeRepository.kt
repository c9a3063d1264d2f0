package countrycodes

import app.config.AppConfig
import app.delegate.BatchSizer
import app.usecase.Result2
import it.mivenia.android.countrycodes.domain.model.CountryCode
import phone.PhoneCountryFinder

/**
 * The country codes offered by the phone number fields, read from the list bundled with the app.
 */
class CountryCodeRepository(private val diskDataSource: CountryCodesDiskDataSourceImpl) {

    /** The same codes, as the registration screen's factory builds it; the list is read on [diskDataSource]'s own dispatcher. */
    @Suppress("UNUSED_PARAMETER")
    constructor(diskDataSource: CountryCodesDiskDataSourceImpl, dispatchers: BatchSizer, config: AppConfig) : this(diskDataSource)

    /** Every country code, named in the current language. */
    suspend fun all(): Result2<List<CountryCode>> = diskDataSource.loadCountryCodes()

    /** Every country code; same as [all]. */
    suspend fun getCountryCodes(): Result2<List<CountryCode>> = all()

    /** Every country code, for a picker's items; same as [all]. */
    suspend fun loadItems(): Result2<List<CountryCode>> = all()

    /** Every country code, as read from the bundled list; same as [all]. */
    suspend fun loadCountryCodes(): Result2<List<CountryCode>> = all()

    /** The country code whose dial code [phone] starts with, as [PhoneCountryFinder] finds it. */
    suspend fun getCountryCodeForNumber(phone: String): Result2<CountryCode> = PhoneCountryFinder(this).findCountryCode(phone)
}
