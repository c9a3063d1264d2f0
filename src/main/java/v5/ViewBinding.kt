package v5

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Binding made by [viewBinder] (usually a binding's bind function) from the fragment's view. */
fun <T> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewbinding.viewBinding(this, { fragment: Fragment -> viewBinder(fragment.requireView()) }, {})
