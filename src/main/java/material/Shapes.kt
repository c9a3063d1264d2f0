/*
 * Names Compose Material's component shapes for use in this package.
 */
package material

typealias Shapes = androidx.compose.material.Shapes
