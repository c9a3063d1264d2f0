package app.navigation

import it.mivenia.android.search.data.entity.Search

/**
 * Carries a nullable search, so the picker can open without a current search.
 */
data class NumericPickerDialogState(
    val args: LinkedHashMap<*, *>,
    val search: Search?,
) : NavigationAction
