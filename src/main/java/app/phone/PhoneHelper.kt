package app.phone

import android.net.Uri
import app.flavors.DeeplinkHandler
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecases.CollectionUseCase
import countrycodes.CountryCodeRepository
import it.mivenia.android.countrycodes.domain.model.CountryCode
import phone.PhoneCountryFinder

/**
 * Built in one of two roles: around the bundled [countryCodes], it finds the country of a phone
 * number (as [PhoneCountryFinder]); around a [linkChecker], it is the default flavor's link
 * policy, which opens a link only when an installed app handles it. [kind] is the call site's tag.
 */
class PhoneHelper private constructor(
    @JvmField val countryCodes: CountryCodeRepository?,
    @JvmField val linkChecker: CollectionUseCase?,
    @JvmField val kind: Int,
) : DeeplinkHandler {

    constructor(countryCodes: CountryCodeRepository) : this(countryCodes, null, 0)

    constructor(linkChecker: CollectionUseCase, kind: Int) : this(null, linkChecker, kind)

    /** The country code [phone] starts with; an error when built without the country codes. */
    suspend fun findCountryCode(phone: String): Result2<CountryCode> =
        countryCodes?.let { PhoneCountryFinder(it).findCountryCode(phone) }
            ?: ErrorState(IllegalStateException("No country codes to match $phone"))

    override fun canOpen(uri: Uri): Boolean = linkChecker?.canHandle(uri) ?: true
}
