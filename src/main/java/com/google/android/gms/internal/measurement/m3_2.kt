package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [n3_2]. */
interface m3_2
