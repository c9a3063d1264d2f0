package P1

/**
 * The files a DataStore is open on in this process, by absolute path ([c]); [d] guards every read
 * and write of it. A file is taken off when its store is closed, so a new store may open it again.
 */
object Q_2 {
    @JvmField
    val c: MutableSet<String> = LinkedHashSet()

    @JvmField
    val d: Any = Any()
}
