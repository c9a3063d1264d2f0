package hometabs

import kotlinx.parcelize.Parcelize
import tracking.NavigationSource

/**
 * The profile tab, opened from [source] on its [section]: 0 the tab itself, 1 the user's profile,
 * 2 the menu.
 */
@Parcelize
data class ProfileTab(val section: Int, val source: NavigationSource) : HomeTab {

    /** The profile tab opened on the user's profile when [openProfile] is set, else on the tab. */
    constructor(source: NavigationSource, openProfile: Boolean) : this(if (openProfile) 1 else 0, source)
}
