package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer

/**
 * String resources read through a composer.
 */
object StringLookup {

    /**
     * The string resource [id], read with the context of the composition.
     */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = z1_2.H(id, composer)
}
