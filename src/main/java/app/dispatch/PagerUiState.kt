/*
 * Pager state: step list, current index, image keys and navigation flag.
 */
package app.dispatch

import pages.Page

internal data class PagerUiState(
    val pages: List<Page>,
    val pageIndex: Int,
    val countryImageKey: String,
    val languageImageKey: String,
    val isNavigationEnabled: Boolean,
)
