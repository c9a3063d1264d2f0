package localitymap

import androidx.fragment.app.Fragment
import compat.Bundles

/** The locality map screen; its arguments carry a [LocalityArgs] under "arg_locality_args". */
class LocalityFragment : Fragment() {

    /** The arguments the screen was opened with; throws when they are missing. */
    fun localityArgs(): LocalityArgs =
        requireNotNull(Bundles.getParcelableCompat(requireArguments(), ARG_LOCALITY_ARGS, LocalityArgs::class.java)) {
            "The locality screen needs its arguments under $ARG_LOCALITY_ARGS"
        }

    companion object {
        const val ARG_LOCALITY_ARGS = "arg_locality_args"
    }
}
