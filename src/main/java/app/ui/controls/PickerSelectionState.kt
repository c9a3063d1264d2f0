package app.ui.controls

import android.content.Context
import android.widget.FrameLayout

/**
 * Base view of the map screens: a frame that holds the map and what is drawn over it.
 */
abstract class PickerSelectionState(context: Context) : FrameLayout(context)
