@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/** The state of a modal bottom sheet: where it rests and the animations between its values. */
typealias SheetController = ModalBottomSheetState

/** The values a modal bottom sheet can rest at. */
typealias SheetValue = ModalBottomSheetValue

/** The values a sheet can currently rest at, given by its layout. */
class SheetAnchors(@JvmField val anchors: Set<SheetValue>)

/** The drag state of a sheet; [currentAnchors] gives the values it can rest at now. */
class SheetStateHolder(private val state: SheetController) {
    fun currentAnchors(): SheetAnchors {
        val anchors = state.anchoredDraggableState.anchors
        return SheetAnchors(SheetValue.entries.filter { anchors.hasAnchorFor(it) }.toSet())
    }
}

/** The drag state of this sheet. */
val SheetController.stateHolder: SheetStateHolder
    get() = SheetStateHolder(this)

/** Animates this sheet to [target], suspending until the animation ends. */
suspend fun SheetController.animateTo(target: SheetValue) {
    animateTo(target, anchoredDraggableState.lastVelocity)
}
