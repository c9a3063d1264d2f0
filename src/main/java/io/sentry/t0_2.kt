package io.sentry

/** A JSON object being read; its members are put in [a] under their names. */
class t0_2 : r0_2 {
    @JvmField
    val a: HashMap<String, Any?> = HashMap()

    override fun getValue(): Any? = a
}
