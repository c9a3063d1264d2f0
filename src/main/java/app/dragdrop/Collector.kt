package app.dragdrop

/** Holds the traverse key shared by the drag and drop nodes. */
object Collector {

    /** The key a drag target traverses by, so a traversal from one target only visits the others. */
    @JvmField
    val TRAVERSAL_KEY: Any = Any()
}
