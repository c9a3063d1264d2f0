package Tm

/** Function of one value answering the value to use in its place, such as a pass-through hook. */
fun interface f_2 {
    fun c(o: Any?): Any?
}
