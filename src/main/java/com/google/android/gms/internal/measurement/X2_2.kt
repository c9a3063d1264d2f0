package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [Y2_2]. */
interface X2_2
