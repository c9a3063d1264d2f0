package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [g4_2]. */
interface f4_2
