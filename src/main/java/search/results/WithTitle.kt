/*
 * A HeaderState that pairs a title and subtitle with a back-press flag.
 */
package search.results

import ui.filters.TitleSubtitle

internal data class WithTitle(val header: TitleSubtitle, val isBackPressedEnabled: Boolean) : HeaderState
