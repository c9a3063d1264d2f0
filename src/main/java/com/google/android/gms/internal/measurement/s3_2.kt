package com.google.android.gms.internal.measurement

/** A set of measurement flags, read through the flags of [t3_2]. */
interface s3_2
