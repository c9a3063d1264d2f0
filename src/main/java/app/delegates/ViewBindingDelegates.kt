package app.delegates

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import viewbinding.viewBinding as fragmentViewBinding

/**
 * Binding made by [viewBinder] (usually a binding's bind function) from the fragment's view, the
 * same delegate as the one in the viewbinding package.
 */
fun <T> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    fragmentViewBinding(viewBinder)
