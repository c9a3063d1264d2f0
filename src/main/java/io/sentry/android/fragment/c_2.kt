package io.sentry.android.fragment

/** Told when the device is shaken. */
fun interface c_2 {
    fun a()
}
