// The text field selection manager is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

/** The selection of a text field (its handles, drag observers and layout): Compose's TextFieldSelectionManager. */
typealias LocalityViewModel = androidx.compose.foundation.text.selection.TextFieldSelectionManager
