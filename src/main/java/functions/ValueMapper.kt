package functions

/** Maps one value to another, as the reactive sources' map steps take it. */
fun interface ValueMapper {
    fun apply(o: Any?): Any?
}
