package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Binding made by [viewBinder] (usually a binding's bind function) from the fragment's view. */
fun <T> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentBindingProperty({ fragment: Fragment -> viewBinder(fragment.requireView()) }, {})

/** Binding made by [viewBinder] from the fragment; [onViewDestroyed] gets it when the view goes away. */
@JvmName("fragmentViewBinding")
fun <T> Fragment.viewBinding(viewBinder: (Fragment) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
    FragmentBindingProperty(viewBinder, onViewDestroyed)

/** Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets it when the view goes away. */
fun <F : Fragment, T> viewBinding(fragment: F, viewBinder: (F) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<F, T> =
    FragmentBindingProperty(viewBinder, onViewDestroyed)

/** Binding made by [viewBinder] from the fragment's view; [onViewDestroyed] gets it when the view goes away. */
fun <T> Fragment.viewBindings(viewBinder: (View) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
    FragmentBindingProperty({ fragment: Fragment -> viewBinder(fragment.requireView()) }, onViewDestroyed)
