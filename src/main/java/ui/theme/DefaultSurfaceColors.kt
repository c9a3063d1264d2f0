/*
 * Holds five u_2 values for a surface's background and border states.
 */
package ui.theme

import n0.u_2

data class DefaultSurfaceColors(
    val backgroundColor: u_2,
    val backgroundDisabledColor: u_2,
    val borderColor: u_2,
    val borderErrorColor: u_2,
    val borderFocusedColor: u_2,
)
