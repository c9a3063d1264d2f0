package com.google.android.gms.internal.measurement

/** A string value of the measurement script interpreter, [a] being its text. */
class q_2(@JvmField val a: String) : n_2 {
    override fun zzi(): String = a
}
