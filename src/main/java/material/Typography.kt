/*
 * Names Compose Material's theme typography for use in this package.
 */
package material

typealias Typography = androidx.compose.material.Typography
