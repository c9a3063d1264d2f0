package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [L3_2]. */
interface K3
