package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [S2_2]. */
interface R2_2
