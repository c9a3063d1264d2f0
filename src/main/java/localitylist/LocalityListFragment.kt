package localitylist

import androidx.fragment.app.Fragment
import compat.Bundles
import localitymap.LocalityArgs
import localitymap.LocalityFragment

/** The locality list screen; its arguments carry a [LocalityArgs] as the map screen's do. */
class LocalityListFragment : Fragment() {

    /** The arguments the screen was opened with; throws when they are missing. */
    fun localityArgs(): LocalityArgs =
        requireNotNull(Bundles.getParcelableCompat(requireArguments(), LocalityFragment.ARG_LOCALITY_ARGS, LocalityArgs::class.java)) {
            "The locality screen needs its arguments under ${LocalityFragment.ARG_LOCALITY_ARGS}"
        }
}
