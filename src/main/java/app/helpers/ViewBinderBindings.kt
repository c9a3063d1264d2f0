package app.helpers

import androidx.fragment.app.Fragment
import app.search.alerts.ViewBinder
import kotlin.properties.ReadOnlyProperty

/**
 * Binding of [fragment]'s view made by [viewBinder], a [ViewBinder] of the kind that binds; the
 * released binding is handed to [onViewDestroyed] when the view goes away. The binding's type is
 * the one of the property it backs.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment, T> viewBinding(
    fragment: F,
    viewBinder: ViewBinder,
    onViewDestroyed: ViewBinder,
): ReadOnlyProperty<Any?, T> =
    viewBinding(fragment, { bound: F -> viewBinder(bound) as T }, { binding: T -> onViewDestroyed(binding) })
