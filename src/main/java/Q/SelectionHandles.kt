// The offset provider, position provider and handle semantics are internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Q

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import Im.ActivityIntents

/*
 * The selection handle pieces of the composer-level code in Im.ActivityIntents.
 */

/** Gives the current position of a selection handle. */
typealias Shape = androidx.compose.foundation.text.selection.OffsetProvider

/** Places a handle popup at the handle's position, hanging from the handle's reference corner. */
typealias HandlePositionProvider = androidx.compose.foundation.text.selection.HandlePositionProvider

/** The size of a selection handle, in dp. */
object HandleSize {
    @JvmField
    val width: Float = 25f

    @JvmField
    val height: Float = 25f
}

/**
 * Sets the selection handle info on the handle's semantics: which end it is, where it is, which
 * way it points and whether its position is known.
 */
class HandleSemantics(
    private val offsetProvider: Shape,
    private val isStartHandle: Boolean,
    private val isLeft: Boolean,
) : Function1<Any?, Unit> {

    override fun invoke(receiver: Any?) {
        val position = offsetProvider.provide()
        (receiver as SemanticsPropertyReceiver)[SelectionHandleInfoKey] = SelectionHandleInfo(
            handle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
            position = position,
            anchor = if (isLeft) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
            visible = position.isSpecified,
        )
    }
}

/** Recomposes a selection handle with the arguments it was last composed with. */
class SelectionHandleRestart(
    private val offsetProvider: Shape,
    private val isStartHandle: Boolean,
    private val direction: Z0.TextDirection,
    private val handlesCrossed: Boolean,
    private val minTouchTargetSize: Long,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.SelectionHandle(
            offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, composer,
            U.d_2.E(changed or 1)
        )
    }
}

/** Recomposes a selection handle icon with the arguments it was last composed with. */
class HandleRestart(
    private val changed: Int,
    private val modifier: Modifier,
    private val iconVisible: Function0<Any?>,
    private val isLeft: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.HandleIcon(U.d_2.E(changed or 1), composer, modifier, iconVisible, isLeft)
    }
}
