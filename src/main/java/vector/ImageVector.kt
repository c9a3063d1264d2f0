/*
 * Compose's vector image type under a local name, the same type that Icon and VectorIcon name.
 */
package vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
