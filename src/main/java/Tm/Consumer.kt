package Tm

/** Action taking one value, such as the handler of an error or of a stream's values. */
fun interface Consumer {
    fun accept(o: Any?)
}
