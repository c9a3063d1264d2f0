package app.core

import app.bar.AppSnackbar

/**
 * Whether the snack bar shows an action button. Snackbar keeps this in a private field that its
 * own setAction sets; the holder sets its action button itself, so it sets the flag here too
 * (the snack bar reads it to keep a bar with an action on screen for accessibility users).
 */
internal var AppSnackbar.hasAction: Boolean
    get() = hasActionField.getBoolean(this)
    set(value) = hasActionField.setBoolean(this, value)

private val hasActionField by lazy {
    AppSnackbar::class.java.getDeclaredField("hasAction").apply { isAccessible = true }
}
