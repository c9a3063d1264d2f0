package phone

import app.helpers.LocaleProvider

/** Phone number rules of the app's country: the country a new number defaults to. */
class PhoneRegexUtil {

    /** The ISO code of the app's country ("IT"), which picks the default dial code. */
    fun getCountryCode(): String = LocaleProvider.country()
}
