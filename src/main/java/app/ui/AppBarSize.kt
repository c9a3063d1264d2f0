package app.ui

/**
 * Height of the app bar of a screen.
 */
enum class AppBarSize {
    SHORT
}
