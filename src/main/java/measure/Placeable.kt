/*
 * Names Compose UI's measured, placeable layout child for this package.
 */
package measure

typealias Placeable = androidx.compose.ui.layout.Placeable
