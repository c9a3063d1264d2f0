package app.fragment

/** What the messaging threads screen asks its fragment to do. */
enum class NavigationAction {
    StateMapper,
    ClearSelection,
    BindingFactory,
    ListEmptyHolder,
}
