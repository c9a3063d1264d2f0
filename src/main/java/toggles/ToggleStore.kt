package toggles

/**
 * Store of the app's feature toggles.
 */
class ToggleStore
