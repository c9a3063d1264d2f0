/*
 * Binds FragmentDrawAroundPointOnMapBinding to the fragment's existing view; requireView throws
 * IllegalStateException when the fragment has no view.
 */
package app.map.draw

import androidx.fragment.app.Fragment
import it.mivenia.android.core.databinding.FragmentDrawAroundPointOnMapBinding

object ViewBindingFactory : (Fragment) -> FragmentDrawAroundPointOnMapBinding {

    override fun invoke(fragment: Fragment): FragmentDrawAroundPointOnMapBinding {
        return FragmentDrawAroundPointOnMapBinding.bind(fragment.requireView())
    }
}
