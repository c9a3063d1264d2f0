@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package analytics.system

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue

/* The members of Compose's text field selection manager under the names the selection code reads. */

/** The text field's current value. */
internal fun TextFieldSelectionManager.textValue(): TextFieldValue = value

/** The text field's laid-out state; null before the field was laid out. */
internal val TextFieldSelectionManager.layoutState: LegacyTextFieldState?
    get() = state

/** The field's layout coordinates; null while it is not placed. */
internal fun LegacyTextFieldState.layoutCoordinates(): LayoutCoordinates? = layoutCoordinates

/** The position of the start ([isStartHandle]) or end handle. */
internal fun TextFieldSelectionManager.handlePosition(isStartHandle: Boolean): Offset = getHandlePosition(isStartHandle)
