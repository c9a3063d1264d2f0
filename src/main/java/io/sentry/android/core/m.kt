package io.sentry.android.core

import io.sentry.SentryOptions

/**
 * The cache folder source of the cached envelope sender: it reads the folder from the options [a]
 * each time it is asked, so a folder set after start-up is seen.
 */
class m(@JvmField val a: SentryOptions) {
    /** The cache folder of [a], or null when none is set. */
    fun getDirPath(): String? = a.cacheDirPath
}
