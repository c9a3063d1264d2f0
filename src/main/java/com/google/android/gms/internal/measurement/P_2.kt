package com.google.android.gms.internal.measurement

/**
 * The proxy through which the measurement service hands logged events back to the app's event
 * handler.
 */
interface P_2
