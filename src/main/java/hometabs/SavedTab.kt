package hometabs

import kotlinx.parcelize.Parcelize
import tracking.NavigationSource

/**
 * The saved items tab, opened on its [page] (0 the saved ads, 1 the saved searches) from [source];
 * [origin] is the kind of screen that asked for it (2 a link).
 */
@Parcelize
data class SavedTab(val page: Int, val source: NavigationSource, val origin: Int) : HomeTab
