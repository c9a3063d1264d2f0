package app.filter

import io.sentry.internal.debugmeta.c_2

/** The installation id, sent as the device fingerprint of a sign-up. */
fun c_2.consentValue(): String = z()
