package delegates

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

/**
 * Binding made by [viewBinder] from this fragment, for binders and callbacks declared on Any: the
 * binding type comes from the property. See [FragmentViewBindings].
 */
fun <T> Fragment.viewBinding(
    viewBinder: Function1<Nothing, Any?>,
    onViewDestroyed: Function1<Nothing, Any?>,
): ReadOnlyProperty<Any?, T> = FragmentViewBindings.viewBinding(this, viewBinder, onViewDestroyed)
