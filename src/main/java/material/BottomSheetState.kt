/*
 * Names Compose Material's modal bottom sheet state inside this package.
 */
package material

typealias BottomSheetState = androidx.compose.material.ModalBottomSheetState
