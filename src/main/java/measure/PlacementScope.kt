/*
 * Names the scope in which Compose UI places measured children.
 */
package measure

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
