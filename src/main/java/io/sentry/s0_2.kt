package io.sentry

/** A JSON array being read; its values are added to [a] in document order. */
class s0_2 : r0_2 {
    @JvmField
    val a: ArrayList<Any?> = ArrayList()

    override fun getValue(): Any? = a
}
