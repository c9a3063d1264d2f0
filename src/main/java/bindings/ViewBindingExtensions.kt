package bindings

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding.FragmentViewBindings
import kotlin.properties.ReadOnlyProperty

/**
 * Binding made by [viewBinder] from this fragment; [onViewDestroyed] gets it when the view goes
 * away. See [FragmentViewBindings].
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Any?, T> =
    FragmentViewBindings.viewBinding(this, viewBinder, onViewDestroyed)

/**
 * Same as the typed form, for binders and callbacks declared on Any: the binding type comes from
 * the property.
 */
@JvmName("viewBindingUntyped")
fun <T> Fragment.viewBinding(
    viewBinder: Function1<Nothing, Any?>,
    onViewDestroyed: Function1<Nothing, Any?>,
): ReadOnlyProperty<Any?, T> = FragmentViewBindings.viewBinding(this, viewBinder, onViewDestroyed)
