package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [G2_2]. */
interface F2_2
