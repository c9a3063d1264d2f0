/*
 * Names Compose Material's scaffold state for use in this package.
 */
package material

typealias ScaffoldState = androidx.compose.material.ScaffoldState
