package Tm

/** Function of one value, such as a hook that passes an error or a value on, maybe replaced. */
fun interface Function7 {
    fun apply(o: Any?): Any?
}
