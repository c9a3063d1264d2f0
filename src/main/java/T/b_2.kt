@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package T

/**
 * The node that draws a clickable's ripples (Compose Material's ripple node); its ripples ask it
 * to draw again while they animate.
 */
internal typealias b_2 = androidx.compose.material.ripple.RippleNode
