package app.handlers

/** Turns a value into the one shown for it, such as a location into its search suggestion. */
fun interface G_2 {
    fun h(data: Any?): Any
}
