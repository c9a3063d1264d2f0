package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [O3_2]. */
interface N3_2
