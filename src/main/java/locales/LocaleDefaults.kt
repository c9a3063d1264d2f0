package locales

import android.os.LocaleList

/** The platform's default locales, kept between style resolutions. */
object LocaleDefaults {

    /** The locales built from the platform list last seen; guarded by its lock. */
    @JvmField
    val cache: Cache = Cache()

    /** The last platform locale list and the [LocaleSet] built from it. */
    class Cache {
        /** Guards both fields. */
        @JvmField
        val lock: Any = Any()

        @JvmField
        var cachedList: LocaleList? = null

        @JvmField
        var cachedLocales: Any? = null
    }
}
