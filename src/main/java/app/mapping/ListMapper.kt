package app.mapping

/**
 * Maps a list of items to what the screen shows of them.
 */
fun interface ListMapper {
    fun map(items: List<*>): Any?
}
