package io.sentry.android.core

import android.content.Context

/**
 * The Android event processor's part that reads device information, as the compiled code names
 * it: [a_7] is the application context it reads from (Sentry keeps its own processor private).
 */
class E_2(context: Context) {

    /** The application context of the processor. */
    @JvmField
    val a_7: Context = context.applicationContext ?: context
}
