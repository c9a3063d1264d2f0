package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [U3]. */
interface T3_2
