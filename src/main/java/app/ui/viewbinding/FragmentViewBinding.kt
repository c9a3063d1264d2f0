package app.ui.viewbinding

import androidx.fragment.app.Fragment
import app.viewbinding.FragmentViewBindings
import kotlin.properties.ReadOnlyProperty

/**
 * Binding made by [viewBinder] from this fragment, for binders and callbacks declared on Any: the
 * binding type comes from the property. See [FragmentViewBindings].
 */
fun <T> Fragment.fragmentViewBinding(
    viewBinder: Function1<Nothing, Any?>,
    onViewDestroyed: Function1<Nothing, Any?>,
): ReadOnlyProperty<Any?, T> = FragmentViewBindings.viewBinding(this, viewBinder, onViewDestroyed)
