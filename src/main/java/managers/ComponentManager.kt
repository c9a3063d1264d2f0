package managers

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Creates and keeps the Hilt component of a fragment.
 */
open class ComponentManager(fragment: Fragment) : FragmentComponentManager(fragment) {

    companion object {
        /**
         * The activity a fragment's context [wrapper] was built over, as the fragments compare it
         * with the activity they are attached to.
         */
        @JvmStatic
        fun unwrap(wrapper: ContextWrapper): Context = findActivity(wrapper.baseContext)
    }
}
