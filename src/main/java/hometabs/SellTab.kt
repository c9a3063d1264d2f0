package hometabs

import kotlinx.parcelize.Parcelize
import tracking.NavigationSource

/** The tab for selling or renting out a property, opened from [source]. */
@Parcelize
data class SellTab(val source: NavigationSource) : HomeTab
