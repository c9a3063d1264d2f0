package v5

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import viewbinding.FragmentBindingProperty

/**
 * View bindings of fragments, made from the fragment or from its view.
 */
object FragmentViewBindings {

    /** Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets it when the view goes away. */
    @JvmStatic
    fun <F : Fragment, T> viewBinding(fragment: F, viewBinder: (F) -> Any, onViewDestroyed: (Any) -> Any): ReadOnlyProperty<F, T> =
        viewbinding.FragmentViewBindings.viewBinding(fragment, viewBinder, onViewDestroyed)

    /** Binding made by [viewBinder] (usually a binding's bind function) from the fragment's view. */
    @JvmStatic
    fun <F : Fragment, T> viewBinding(fragment: F, viewBinder: (View) -> T): ReadOnlyProperty<F, T> =
        viewbinding.viewBinding(fragment, { owner: F -> viewBinder(owner.requireView()) }, {})

    /**
     * Binding made by [viewBinder] from the fragment once its view exists, and kept until the view
     * is destroyed, when [onViewDestroyed] gets it; written `by FragmentViewBindings(...)`.
     */
    operator fun <T> invoke(viewBinder: (Fragment) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
        FragmentBindingProperty(viewBinder, onViewDestroyed)
}
