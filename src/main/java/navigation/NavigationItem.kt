package navigation

/**
 * An item of the bottom navigation bar. The analytics switch over it reads the constants by
 * ordinal, with [Home] fourth.
 */
enum class NavigationItem {
    Search,
    Saved,
    Messages,
    Home,
    Menu
}
