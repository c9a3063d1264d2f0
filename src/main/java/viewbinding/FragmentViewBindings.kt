package viewbinding

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * View bindings of fragments made by binding factories that take the fragment.
 */
object FragmentViewBindings {

    /** Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets it when the view goes away. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <F : Fragment, T> viewBinding(fragment: F, viewBinder: (F) -> Any, onViewDestroyed: (Any) -> Any): ReadOnlyProperty<F, T> =
        FragmentBindingProperty({ owner: F -> viewBinder(owner) as T }, { binding: T -> onViewDestroyed(binding as Any) })
}
