package localization

import util.LangHelper

/** The language the app shows its content in. */
object CursorUtils {

    /** The code of the app's current language, e.g. "IT"; the configured default before any is applied. */
    @JvmStatic
    fun getLanguageCode(): String = LangHelper.currentLanguage()
}
