package app.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding properties for fragments: the binding is made from the fragment on first read and
 * kept until the fragment's view is destroyed; then the destroy callback gets it, a read in the
 * same turn still gets it, and a read after binds the new view.
 */
object FragmentViewBindings {

    /**
     * Binding made by [viewBinder] from [fragment]; [onViewDestroyed] gets the binding when the
     * view goes away.
     */
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ReadOnlyProperty<Any?, T> = FragmentBindingProperty(fragment, viewBinder, onViewDestroyed)

    /**
     * Binding made by [viewBinder] from [fragment].
     */
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, viewBinder: (F) -> T): ReadOnlyProperty<Any?, T> =
        FragmentBindingProperty(fragment, viewBinder) {}

    /**
     * Same as the typed form, for binders and callbacks declared on Any: the binding type comes
     * from the property, and [viewBinder] must return it.
     */
    @JvmStatic
    @JvmName("viewBindingUntyped")
    @Suppress("UNCHECKED_CAST")
    fun <T> viewBinding(
        fragment: Fragment,
        viewBinder: Function1<Nothing, Any?>,
        onViewDestroyed: Function1<Nothing, Any?>,
    ): ReadOnlyProperty<Any?, T> = FragmentBindingProperty(
        fragment,
        viewBinder as (Fragment) -> T,
        onViewDestroyed as (T) -> Unit,
    )

    /**
     * Binding made by [vbFactory] (usually a binding's bind function) from the fragment's view.
     */
    @JvmStatic
    @JvmName("viewBindingFromView")
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> viewBinding(
        fragment: Fragment,
        vbFactory: (View) -> T,
        onViewDestroyed: Function1<Nothing, Any?>,
    ): ReadOnlyProperty<Any?, T> = FragmentBindingProperty(
        fragment,
        { owner: Fragment -> vbFactory(owner.requireView()) },
        onViewDestroyed as (T) -> Unit,
    )

    private class FragmentBindingProperty<F : Fragment, T>(
        private val fragment: F,
        private val viewBinder: (F) -> T,
        private val onViewDestroyed: (T) -> Unit,
    ) : ReadOnlyProperty<Any?, T> {

        private var binding: T? = null

        /** The binding of the view just destroyed, until that destroy has been handled. */
        private var destroyedBinding: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            binding?.let { return it }
            // A read once the view is gone, in the same turn (a click whose back took the view away): the last binding.
            if (fragment.view == null) destroyedBinding?.let { return it }
            val created = viewBinder(fragment)
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // A binding made after the view is destroyed is returned but not kept.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                binding = created
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        val destroyed = binding
                        binding = null
                        if (destroyed != null) {
                            destroyedBinding = destroyed
                            Handler(Looper.getMainLooper()).post { if (destroyedBinding === destroyed) destroyedBinding = null }
                            onViewDestroyed(destroyed)
                        }
                    }
                })
            }
            return created
        }
    }
}
