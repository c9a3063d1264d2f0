package limits

/**
 * A binding to the app's settings [store]; [key] tells which stored setting it stands for.
 */
class PreferencesBinding(
    @JvmField val store: Any,
    @JvmField val key: Int,
)
