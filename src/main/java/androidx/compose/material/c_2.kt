package androidx.compose.material

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import composable.ComposableLambda

/**
 * The modal bottom sheet layout and its scrim, called with an explicit composer by the restart
 * lambdas of the app.
 */
object c_2 {
    /** How far the modal sheet is dragged before it settles at the next anchor. */
    @JvmStatic
    val b: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(56f)


    /**
     * Lays out [content] with the modal sheet [sheetContent] above it; colors are packed color
     * values and [sheetElevation] is in dp. Without [sheetState] the sheet starts hidden.
     */
    @JvmStatic
    fun a(
        sheetContent: ComposableLambda,
        modifier: Modifier?,
        sheetState: ModalBottomSheetState?,
        sheetGesturesEnabled: Boolean,
        sheetShape: Shape,
        sheetElevation: Float,
        sheetBackgroundColor: Long,
        sheetContentColor: Long,
        scrimColor: Long,
        content: ComposableLambda?,
        composer: Composer,
        changed: Int,
    ) {
        val layout: @Composable () -> Unit = {
            ModalBottomSheetLayout(
                sheetContent = { sheetContent.invoke(this, currentComposer, 0) },
                modifier = modifier ?: Modifier,
                sheetState = sheetState ?: rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
                sheetGesturesEnabled = sheetGesturesEnabled,
                sheetShape = sheetShape,
                sheetElevation = sheetElevation.dp,
                sheetBackgroundColor = Color(sheetBackgroundColor.toULong()),
                sheetContentColor = Color(sheetContentColor.toULong()),
                scrimColor = Color(scrimColor.toULong()),
            ) {
                content?.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (layout as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * Draws the scrim behind a modal sheet in [color], faded in while [visible]; a tap on it calls
     * [onDismiss] while it is visible.
     */
    @JvmStatic
    fun b(color: Long, onDismiss: () -> Unit, visible: Boolean, composer: Composer, changed: Int) {
        val scrim: @Composable () -> Unit = { Scrim(Color(color.toULong()), onDismiss, visible) }
        @Suppress("UNCHECKED_CAST")
        (scrim as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Scrim(color: Color, onDismiss: () -> Unit, visible: Boolean) {
        if (color.isSpecified) {
            val alpha by animateFloatAsState(
                targetValue = if (visible) 1f else 0f,
                animationSpec = TweenSpec(),
            )
            val dismissModifier = if (visible) {
                Modifier.pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
            } else {
                Modifier
            }
            Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
                drawRect(color = color, alpha = alpha)
            }
        }
    }
}
