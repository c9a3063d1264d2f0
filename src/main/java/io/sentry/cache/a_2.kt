package io.sentry.cache

import io.sentry.SentryOptions
import java.io.File

/** Cache folder helpers of the Sentry caches. */
object a_2 {

    /**
     * The folder [name] inside the options' cache folder, made when missing; null when the options
     * have no cache folder.
     */
    @JvmStatic
    fun b(options: SentryOptions, name: String): File? {
        val cacheDirPath = options.cacheDirPath ?: return null
        val dir = File(cacheDirPath, name)
        dir.mkdirs()
        return dir
    }
}
