package app.helpers

import android.view.View
import androidx.fragment.app.Fragment
import app.viewbinding.FragmentViewBindings
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Binding made by [vbFactory] (usually a binding's bind function) from the fragment's view. */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Any?, T> =
    FragmentViewBindings.viewBinding(this) { fragment: Fragment -> vbFactory(fragment.requireView()) }

/** Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets it when the view goes away. */
fun <F : Fragment, T> viewBinding(fragment: F, viewBinder: (F) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Any?, T> =
    FragmentViewBindings.viewBinding(fragment, viewBinder, onViewDestroyed)
