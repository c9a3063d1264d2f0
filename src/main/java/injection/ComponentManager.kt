package injection

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Creates and keeps the Hilt component of a fragment.
 */
class ComponentManager(fragment: Fragment) : managers.ComponentManager(fragment) {
    companion object {
        /**
         * The activity the context belongs to, unwrapping context wrappers.
         */
        @JvmStatic
        fun contextActivity(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
