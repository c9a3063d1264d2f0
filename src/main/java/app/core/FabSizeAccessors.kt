package app.core

import android.view.ViewGroup
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton

/*
 * The sizes of an extended scroll button that its state sizes (MultiPurposeHelper as a FabSize)
 * are worked out from.
 */

/**
 * The width the layout gives the button: MATCH_PARENT (-1), WRAP_CONTENT (-2), or a size in
 * pixels; WRAP_CONTENT before the button has layout params.
 */
internal val ExtendedScrollFloatingActionButton.customWidth: Int
    get() = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT

/** The height the layout gives the button, with the same values as [customWidth]. */
internal val ExtendedScrollFloatingActionButton.customHeight: Int
    get() = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

/** The padding before the icon, on the start side of the button. */
internal val ExtendedScrollFloatingActionButton.startPadding: Int
    get() = paddingStart

/** The padding after the label, on the end side of the button. */
internal val ExtendedScrollFloatingActionButton.topOffset: Int
    get() = paddingEnd
