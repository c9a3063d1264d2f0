@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package input

/** Follows a drag over text (start, move, stop, cancel): Compose's TextDragObserver. */
typealias PickerSelectionState = androidx.compose.foundation.text.TextDragObserver
