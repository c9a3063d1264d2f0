package app.dispatch4

import androidx.compose.ui.graphics.Color

/** The packed value of a colour, as the checkbox code passes colours around. */
internal val Color.a: Long
    get() = value.toLong()
