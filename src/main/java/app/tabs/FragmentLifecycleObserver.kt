/*
 * Clears the fragment's entry point when its lifecycle is destroyed, before the default handling.
 */
package app.tabs

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentLifecycleObserver(private val fragment: TabsFragment) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        fragment.entryPoint = null
        super.onDestroy(owner)
    }
}
