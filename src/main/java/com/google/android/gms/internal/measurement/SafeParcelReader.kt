package com.google.android.gms.internal.measurement

/**
 * Reads safe-parcelled objects field by field.
 */
typealias SafeParcelReader = com.google.android.gms.common.internal.safeparcel.SafeParcelReader
