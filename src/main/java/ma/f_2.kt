package ma

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import managers.ComponentManager

/**
 * Hilt's component manager of a fragment (renamed): creates and keeps the fragment's component.
 */
open class f_2(private val fragment: Fragment) : ComponentManager(fragment) {

    /**
     * The fragment's Hilt component, created on first use. In an activity wired plainly (no Hilt
     * host) the fragment builds its view model itself, so its injector there injects nothing.
     */
    fun H(): Any = if (fragment.host is dagger.hilt.internal.GeneratedComponentManagerHolder) generatedComponent() else object : app.advertiser.DetailMarker {}

    companion object {
        /** The activity [context] belongs to, unwrapping context wrappers. */
        @JvmStatic
        fun b(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
