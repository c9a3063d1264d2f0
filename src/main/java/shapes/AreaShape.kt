package shapes

/**
 * Where the bookmark sync hands each batch it has finished building, before queueing it
 * (app.bookmark.sync.BookmarkAdSyncer). It keeps nothing: the value is only taken in.
 */
object AreaShape {

    /** Takes [value] in; nothing is kept or changed. */
    @JvmStatic
    fun consume(value: Any?) = Unit
}
