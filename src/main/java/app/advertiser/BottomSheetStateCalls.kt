// The sheet's draggable state and its animateTo are internal to Compose Material.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterialApi::class)

package app.advertiser

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

/*
 * The modal bottom sheet and focus calls of BottomSheetStateCoroutine under the names it reads
 * them by.
 */

/** Clears the focus, so the keyboard closes before the sheet moves. */
internal fun FocusManager.a() = clearFocus()

/** The draggable state that holds the sheet's anchors and current value. */
internal val ModalBottomSheetState.a: AnchoredDraggableState<ModalBottomSheetValue>
    get() = anchoredDraggableState

/** The anchors the sheet can rest at. */
internal fun AnchoredDraggableState<ModalBottomSheetValue>.d(): DraggableAnchors<ModalBottomSheetValue> = anchors

/** Each sheet value that has an anchor, with the anchor's offset; values without one are left out. */
internal val DraggableAnchors<ModalBottomSheetValue>.a: Map<ModalBottomSheetValue, Float>
    get() = ModalBottomSheetValue.entries
        .filter { hasAnchorFor(it) }
        .associateWith { positionOf(it) }

/** The value the sheet currently rests at, read when [State.value] is read. */
internal val AnchoredDraggableState<ModalBottomSheetValue>.g: State<ModalBottomSheetValue>
    get() {
        val draggableState = this
        return object : State<ModalBottomSheetValue> {
            override val value: ModalBottomSheetValue
                get() = draggableState.currentValue
        }
    }

/** Animates [state] to [target], suspending until the animation ends. */
internal suspend fun ModalBottomSheetState.Companion.a(state: ModalBottomSheetState, target: ModalBottomSheetValue) {
    state.animateTo(target)
}
