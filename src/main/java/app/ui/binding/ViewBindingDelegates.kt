package app.ui.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding.FragmentViewBindings
import kotlin.properties.ReadOnlyProperty

/**
 * Binding of this fragment's view made by [vbFactory] (usually a binding's bind function); kept
 * until the view is destroyed. See [FragmentViewBindings].
 */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Any?, T> =
    FragmentViewBindings.viewBinding(this, vbFactory, { _: T -> })
