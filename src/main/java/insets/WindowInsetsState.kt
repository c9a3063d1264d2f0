package insets

import androidx.core.view.WindowInsetsCompat

/** A view's window insets, as the insets listeners are handed them. */
typealias WindowInsetsState = WindowInsetsCompat

/** The insets themselves, read by type mask ([WindowInsetsCompat.getInsets]). */
val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this
