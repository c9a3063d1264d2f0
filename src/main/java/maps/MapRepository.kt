package maps

import app.helpers.LocaleProvider
import java.util.Locale

/**
 * The map configurations of the server: [api] loads one for a locale, a version, a path and a
 * platform; [localeSource] gives the locale they are asked in.
 */
class MapRepository(val localeSource: LocaleProvider, val api: Api) {

    /** The server calls of the map configurations. */
    interface Api {

        /** The map configuration at [path] of [version] for [locale] and [platform]; null when none. */
        suspend fun getMapConfig(locale: Locale, version: String, path: String, platform: String): Any?
    }
}
