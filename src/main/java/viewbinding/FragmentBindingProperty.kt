package viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [viewBinder] on first read after the view exists and kept
 * until the view is destroyed; [onViewDestroyed] then gets the binding and the next read makes a
 * new one.
 */
internal class FragmentBindingProperty<F : Fragment, T>(
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val value = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = value
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    val destroyed = binding
                    binding = null
                    if (destroyed != null) {
                        onViewDestroyed(destroyed)
                    }
                }
            })
        }
        return value
    }
}
