package app.background

/** Keys of the app's stored preferences; [defaultKey] is the one used when no other is named. */
object PrefsKeys {
    @JvmField
    val defaultKey: Int = 0
}
