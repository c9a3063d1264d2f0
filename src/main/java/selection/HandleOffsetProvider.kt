@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

/** Gives the current position of [manager]'s start handle ([isStartHandle]) or end handle. */
fun HandleOffsetProvider(manager: LocalityViewModel, isStartHandle: Boolean): OffsetProvider =
    OffsetProvider { manager.getHandlePosition(isStartHandle) }
