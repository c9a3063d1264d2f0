package Z4

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

/** The lifecycle image loads follow: [n] adds a listener, [p] removes one. */
interface v_2 : Lifecycle {
    fun n(listener: com.bumptech.glide.manager.LifecycleListener)

    fun p(listener: com.bumptech.glide.manager.LifecycleListener)

    override fun addListener(listener: LifecycleListener) = n(listener)

    override fun removeListener(listener: LifecycleListener) = p(listener)
}
