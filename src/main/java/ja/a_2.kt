package ja

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent

/**
 * Entry point the application component implements (Hilt-generated, renamed): Hilt's fragment
 * getContext fix flag, read from the generated application component. The app binds no
 * @DisableFragmentGetContextFix, so the set is empty.
 */
interface a_2 : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
