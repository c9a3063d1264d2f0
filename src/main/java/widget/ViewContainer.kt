package widget

import android.view.View

/**
 * Holds the [contentView] of a part of a screen; while the part animates, the parent of the view
 * is redrawn on each frame.
 */
class ViewContainer(val contentView: View)
