package filtersui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The filters the user picked in the filter list, handed back to the results in the result
 * bundle (under "extra_selected_filters_args"): each filter's value by key, null when cleared.
 */
@Parcelize
data class SelectedFiltersArgs(val filters: HashMap<String, String?>) : Parcelable
