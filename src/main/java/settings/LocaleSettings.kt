package settings

import util.LangHelper

/**
 * The language and country the app's requests are made in.
 */
object LocaleSettings {

    /** The app language, such as "IT". */
    @JvmStatic
    fun language(): String = LangHelper.currentLanguage()

    /** The country of the app's configuration, such as "IT". */
    @JvmStatic
    fun country(): String = LangHelper.defaultCountry
}
