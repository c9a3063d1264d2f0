package app.delegate

import androidx.core.view.WindowInsetsCompat

/** The left system bar inset in pixels, under the call form the delegate reads it with. */
internal fun WindowInsetsCompat.systemInsetLeft(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).left

/** The top system bar inset in pixels. */
internal fun WindowInsetsCompat.systemInsetTop(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).top

/** The right system bar inset in pixels. */
internal fun WindowInsetsCompat.systemInsetRight(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).right
