package v5

import androidx.fragment.app.Fragment
import app.viewbinding.FragmentViewBindings
import kotlin.properties.ReadOnlyProperty

/**
 * Small shared helpers: null-safe comparison, text range packing and fragment view bindings.
 */
object k_2 {

    /** Compares [a] and [b], a null value sorting first. */
    @JvmStatic
    fun <T : Comparable<*>> h(a: T?, b: T?): Int = compareValues(a, b)

    /** A text range from [start] to [end], packed as start in the high and end in the low 32 bits. */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets it when the view goes away. */
    @JvmStatic
    fun <F : Fragment, T> H(fragment: F, viewBinder: (F) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Any?, T> =
        FragmentViewBindings.viewBinding(fragment, viewBinder, onViewDestroyed)
}
