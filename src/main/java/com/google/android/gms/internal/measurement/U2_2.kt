package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [V2_2]. */
interface U2_2
