package extras

/**
 * How the page of a home shortcut is opened: [addTracking] says whether the page may add the
 * in-app source to the page views it tracks.
 */
data class ShortcutParams(val addTracking: Boolean) {
    companion object {
        /** The shortcut pages are opened in the app, tracked as reached from it. */
        @JvmField
        val DEFAULT = ShortcutParams(addTracking = true)
    }
}
