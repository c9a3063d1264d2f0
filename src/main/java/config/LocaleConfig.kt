package config

import util.LangHelper

/**
 * The locale settings the app was configured with at start.
 */
object LocaleConfig {

    /** The configured default country code, in upper case. */
    val defaultCountry: String
        get() = LangHelper.defaultCountry
}
