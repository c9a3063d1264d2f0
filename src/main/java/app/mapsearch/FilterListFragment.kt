package app.mapsearch

import androidx.fragment.app.Fragment

/**
 * The filter list screen opened over the map; its arguments hold the [FilterParameters] it edits,
 * under [ARG_FILTER_PARAMETERS_NAME].
 */
class FilterListFragment : Fragment() {

    companion object {
        /** The argument holding the screen's [FilterParameters]. */
        const val ARG_FILTER_PARAMETERS_NAME = "arg_filter_parameters"
    }
}
