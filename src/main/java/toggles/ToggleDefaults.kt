package toggles

/**
 * Default values of the app's feature toggles.
 */
class ToggleDefaults
