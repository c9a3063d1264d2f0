/*
 * Shows Compose Material's two alert dialog forms to callers that pass a composer, packed colour
 * longs and slot lambdas. Each function builds a composable lambda, then calls it as a plain
 * function with the caller's composer, with bit 0 of changed set. Inside that lambda, each slot is
 * wrapped so it is invoked with the current composer and 0. `a` resolves its defaults bitmask
 * inside the lambda, while `b` forwards every argument as given.
 */
package R

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import com.google.android.gms.internal.measurement.T1_2
import composable.ComposableLambda
import runtime.Composer

/*
 * Material alert dialogs, called with an explicit composer by the restart lambdas of the app.
 */

/**
 * The alert dialog with a confirm button and optional dismiss button, title and text. Bits of
 * [defaults] mark the arguments left to their default (bit 2 modifier, 3 dismiss button, 4 title,
 * 5 text, 6 shape, 7 background color, 8 content color, 9 properties).
 */
fun T1_2.a(
    onDismissRequest: () -> Unit,
    confirmButton: ComposableLambda,
    modifier: Modifier?,
    dismissButton: ComposableLambda?,
    title: ComposableLambda?,
    text: ComposableLambda?,
    shape: Shape?,
    backgroundColor: Long,
    contentColor: Long,
    properties: DialogProperties?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Defaults are resolved inside the lambda because the theme reads below need a running
    // composition.
    val dialog: @Composable () -> Unit = {
        val usedBackground = if (defaults and 0x80 != 0) {
            // Bit 7 (0x80) of defaults ignores backgroundColor and takes the theme's surface
            // colour.
            MaterialTheme.colors.surface
        } else {
            // The long carries Color's packed bits, and toULong keeps the same 64 bits.
            Color(backgroundColor.toULong())
        }
        val usedContent = if (defaults and 0x100 != 0) {
            // Bit 8 derives the content colour from the background chosen above. So with both
            // colours left to their default, contentColorFor(surface) yields the theme's onSurface
            // colour.
            contentColorFor(usedBackground)
        } else {
            // Without bit 8, contentColor is unpacked the same way as the background, whatever
            // background was chosen.
            Color(contentColor.toULong())
        }
        val dismiss = if (defaults and 8 != 0) null else dismissButton
        val titleSlot = if (defaults and 16 != 0) null else title
        val textSlot = if (defaults and 32 != 0) null else text
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton.invoke(currentComposer, 0) },
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            dismissButton = dismiss?.let { slot -> { slot.invoke(currentComposer, 0) } },
            title = titleSlot?.let { slot -> { slot.invoke(currentComposer, 0) } },
            text = textSlot?.let { slot -> { slot.invoke(currentComposer, 0) } },
            shape = if (defaults and 0x40 != 0 || shape == null) MaterialTheme.shapes.medium else shape,
            backgroundColor = usedBackground,
            contentColor = usedContent,
            properties = if (defaults and 0x200 != 0 || properties == null) DialogProperties() else properties,
        )
    }
    // Calls the composable lambda with the caller's composer; `changed or 1` forces bit 0 of the
    // changed flags on.
    @Suppress("UNCHECKED_CAST")
    (dialog as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}

/**
 * The alert dialog whose [buttons] slot lays out all its buttons, with an optional title and text.
 */
fun T1_2.b(
    onDismissRequest: () -> Unit,
    buttons: ComposableLambda,
    modifier: Modifier,
    title: ComposableLambda?,
    text: ComposableLambda?,
    shape: Shape,
    backgroundColor: Long,
    contentColor: Long,
    properties: DialogProperties,
    composer: Composer,
    changed: Int,
) {
    // `b` resolves no defaults. The modifier, shape, properties and both unpacked colours reach
    // AlertDialog exactly as passed, so callers must give real values.
    val dialog: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            buttons = { buttons.invoke(currentComposer, 0) },
            modifier = modifier,
            title = title?.let { slot -> { slot.invoke(currentComposer, 0) } },
            text = text?.let { slot -> { slot.invoke(currentComposer, 0) } },
            shape = shape,
            backgroundColor = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            properties = properties,
        )
    }
    // Invoked the same way as in `a`, with bit 0 of changed set.
    @Suppress("UNCHECKED_CAST")
    (dialog as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
