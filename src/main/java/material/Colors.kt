/*
 * Names Compose Material's theme colour palette for this package's code.
 */
package material

typealias Colors = androidx.compose.material.Colors
