/*
 * Parcelable singleton message whose text is one fixed string resource.
 */
package app.navigation

import it.mivenia.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
internal data object InvalidSearchArea : ResourceMessage(
    stringRes = R.string.invalid_search_area_string_res,
)
