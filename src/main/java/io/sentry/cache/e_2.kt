package io.sentry.cache

import io.sentry.SentryOptions

/** The scope cache (the scope written to disk) as the app's callbacks read it: its options [a]. */
open class e_2(@JvmField val a: SentryOptions)
