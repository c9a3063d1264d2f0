package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment property that binds the fragment's view on first read and keeps the binding until the
 * fragment's view is destroyed; then [onViewDestroyed] gets the binding and the next read binds
 * the new view.
 */
class ViewBindingProperty<in F : Fragment, T : ViewBinding>(
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit,
) : ReadOnlyProperty<F, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val binding = viewBinder(thisRef)
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // A binding made after the view is destroyed is returned but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewBinding = binding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    val destroyed = viewBinding
                    viewBinding = null
                    if (destroyed != null) {
                        onViewDestroyed(destroyed)
                    }
                }
            })
        }
        return binding
    }
}

/**
 * Binding made by [viewBinder] from the fragment itself.
 */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingProperty<F, T> = ViewBindingProperty(viewBinder, onViewDestroyed)

/**
 * Binding made by [vbFactory] (usually a binding's bind function) from the fragment's root view.
 */
@JvmName("viewBindingFromView")
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> T,
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingProperty<F, T> = ViewBindingProperty({ fragment: F -> vbFactory(fragment.requireView()) }, onViewDestroyed)
