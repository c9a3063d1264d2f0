package app.common

/** Helpers for the lists the callbacks hand around. */
object ListSupport {

    /** A copy of [items] as they are now; later changes to [items] do not show in it. */
    fun <T> snapshot(items: Iterable<T>): List<T> = items.toList()
}
