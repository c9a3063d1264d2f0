package gallery

import orientation.Gutter
import toolbarmodes.PickerComposables

/**
 * Sent to the gallery's orientation listeners when the screen turns to landscape.
 */
object LandscapeOrientation : Gutter, PickerComposables
