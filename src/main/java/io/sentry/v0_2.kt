package io.sentry

/** A primitive value (string, number or boolean) read as the whole document. */
class v0_2(@JvmField val a: Any) : r0_2 {
    override fun getValue(): Any? = a
}
