package managers

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Creates and keeps the Hilt component of a fragment.
 */
open class ComponentManager(fragment: Fragment) : FragmentComponentManager(fragment)
