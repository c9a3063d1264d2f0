package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [d4]. */
interface c4_2
