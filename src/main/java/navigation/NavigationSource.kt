package navigation

/**
 * Where a navigation started (home page, tab bar, profile menu, deep link); the same enum the
 * tracking package names NavigationSource.
 */
typealias NavigationSource = tracking.NavigationSource
