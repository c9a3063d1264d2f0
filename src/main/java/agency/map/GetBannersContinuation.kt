package agency.map

/** Effect state with no feedback selected. */
data object GetBannersContinuation : MapEffect
