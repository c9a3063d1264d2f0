package analytics

/**
 * Where on the home page an action started.
 */
enum class Origin {
    Home,
    HomeShortcut,
    HomeRecents,
    HomeSaved,
    Logo,
}
