package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [e3_2]. */
interface d3_2
