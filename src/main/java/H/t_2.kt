@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package H

/** The layer a ripple draws for hover, focus and drag states, under the name the app's code uses. */
internal typealias t_2 = androidx.compose.material.ripple.StateLayer
