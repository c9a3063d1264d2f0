package com.google.android.gms.internal.measurement

/**
 * A value of the measurement script interpreter: an object ([j_2]), a string ([q_2]), a function
 * ([h_2]) or one of the two booleans [h0] and [i0].
 */
interface n_2 {

    /** The value as the script's text. */
    fun zzi(): String

    /** A boolean value of the script. */
    class BooleanValue(val value: Boolean) : n_2 {
        override fun zzi(): String = value.toString()
    }

    companion object {
        /** The script's true. */
        @JvmField
        val h0: n_2 = BooleanValue(true)

        /** The script's false. */
        @JvmField
        val i0: n_2 = BooleanValue(false)
    }
}
