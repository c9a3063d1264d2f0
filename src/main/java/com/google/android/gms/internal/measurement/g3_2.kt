package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [h3_2]. */
interface g3_2
