/*
 * Lower-case properties on Compose's Alignment companion, each returning the library's matching
 * constant unchanged.
 */
package ui

typealias Alignment = androidx.compose.ui.Alignment

/**
 * Typed Horizontal, so it fits horizontalAlignment parameters.
 */
val androidx.compose.ui.Alignment.Companion.centerHorizontally: androidx.compose.ui.Alignment.Horizontal
    get() = CenterHorizontally

val androidx.compose.ui.Alignment.Companion.centerVertically: androidx.compose.ui.Alignment.Vertical
    get() = CenterVertically

val androidx.compose.ui.Alignment.Companion.start: androidx.compose.ui.Alignment.Horizontal
    get() = Start
