package app.animation.values

/**
 * The location requests a screen asks the device settings to satisfy; they are turned into a
 * Play services settings request when the settings are checked.
 */
class LocationSettingsBuilder<T>(val requests: List<T>)
