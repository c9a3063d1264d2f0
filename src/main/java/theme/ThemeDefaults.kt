package theme

import androidx.compose.foundation.layout.PaddingValues
import dimens.Spacing

/**
 * Default values of the app's themed components.
 */
object ThemeDefaults {
    /** Padding between a message bubble's edge and its content: the bubble's horizontal and vertical spacing. */
    val contentPadding: PaddingValues = PaddingValues(horizontal = Spacing.large, vertical = Spacing.bubbleVertical)
}
