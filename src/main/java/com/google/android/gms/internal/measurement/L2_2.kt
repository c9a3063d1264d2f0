package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [M2_2]. */
interface L2_2
