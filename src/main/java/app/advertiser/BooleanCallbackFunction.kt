package app.advertiser

import kotlin.jvm.functions.Function1

// Hands the string to the callback together with a flag chosen by the switch
class BooleanCallbackFunction(val callback: (String, Boolean) -> Unit, switch: Int) : Function1<Any?, Unit> {
    val _switch = switch
    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the argument is not a String.
        val value = p1 as String
        // Only switch value 0 passes true; every other value, negatives included, passes false.
        when (_switch) {
            0 -> {
                callback(value, true)
            }

            else -> {
                callback(value, false)
            }
        }
    }
}
