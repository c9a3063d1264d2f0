package io.sentry.android.core

import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps when the app's first session started ([a], in ms since the epoch); 0 until a session
 * with a start time is seen, and never changed after that.
 */
class N_2(@JvmField val a: AtomicLong = AtomicLong(0L))
