package settings

import android.content.res.Resources

/**
 * The device's own locale, whatever language the app applies to itself.
 */
object DeviceLocale {

    /** The device language code, such as "it". */
    @JvmStatic
    fun language(): String = Resources.getSystem().configuration.locales[0].language
}
