package io.sentry.cache

import io.sentry.SentryOptions

/** A Sentry disk cache as the app's callbacks read it: the options [a_7] it stores with. */
open class b_2(@JvmField val a_7: SentryOptions)
