package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [J2_2]. */
interface I2_2
