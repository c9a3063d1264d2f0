package screens

/** Where a screen goes next. */
enum class Destination {
    /** The screen after a permission request that was granted. */
    AFTER_PERMISSION,
}
