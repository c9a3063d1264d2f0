package navigation

/**
 * Events of a report screen; [Done] means the report was sent and the screen closes.
 */
enum class EditSearchContext : app.navigation.NavigationAction {
    Done,
}
