package Sk

/** List removal under the name the app's code uses for it. */
object d_2 {

    /** Removes from [list] every element that [predicate] accepts; true when any was removed. */
    @JvmStatic
    fun <T> E0(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
