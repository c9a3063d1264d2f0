@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

/** The drag observer of [manager]'s start handle ([isStartHandle]) or end handle. */
fun HandleDragObserver(manager: LocalityViewModel, isStartHandle: Boolean): androidx.compose.foundation.text.TextDragObserver =
    manager.handleDragObserver(isStartHandle)
