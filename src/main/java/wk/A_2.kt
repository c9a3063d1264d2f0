package wk

/**
 * A currency as the settings rows show it: its code ([a], "EUR") and its symbol in the device's
 * locale ([b], "€").
 */
class A_2(@JvmField val a: String, @JvmField val b: String)
