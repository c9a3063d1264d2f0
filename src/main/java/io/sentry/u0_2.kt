package io.sentry

/** The name of an object member whose value is read next. */
class u0_2(@JvmField val a: String) : r0_2 {
    override fun getValue(): Any? = a
}
