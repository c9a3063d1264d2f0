/*
 * Gives Compose Foundation's keyboard actions, keyboard options and BasicTextField the short names
 * the app calls, and rounds float measures up to whole pixels. The text field entry takes every
 * BasicTextField parameter plus a defaults bit mask. It replaces each parameter whose bit is set,
 * or that is null, with a fixed fallback. It then wraps the field in a composable lambda and runs
 * it on the composer the caller passed in. The singleLine fallback is settled before maxLines
 * because the maxLines fallback depends on it.
 */
package M

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.roundToInt

/*
 * Compose Foundation's text field classes under the names the app's code uses.
 */

typealias d0_2 = KeyboardActions

/**
 * Keyboard actions with only onDone; bit 1 of defaults means onDone was not given either.
 */
fun d0_2(onDone: ((KeyboardActionScope) -> Unit)?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = if (defaults and 1 != 0) null else onDone)

/** The default keyboard options: text keyboard, no capitalization, default action. */
val KeyboardOptions.Companion.e: KeyboardOptions
    get() = Default

/**
 * Text fields, for code that passes the composer itself.
 */
object j_2 {
    /**
     * A text field editing value with no decoration of its own: decorationBox draws around the
     * inner text field. Each bit of defaults marks the parameter at that position as not given.
     */
    @JvmStatic
    fun b(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: MutableInteractionSource?,
        cursorBrush: Brush?,
        decorationBox: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // A set bit at an index of defaults means the argument at that position was not given. For
        // example, defaults 4 sets only bit 2, so given(2) is false and the modifier falls back to
        // Modifier whatever was passed.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // Resolved first because the maxLines fallback below reads it.
        val usedSingleLine = if (given(8)) singleLine else false
        val usedModifier = if (given(2) && modifier != null) modifier else Modifier
        val usedEnabled = if (given(3)) enabled else true
        val usedReadOnly = if (given(4)) readOnly else false
        val usedTextStyle = if (given(5) && textStyle != null) textStyle else TextStyle.Default
        val usedKeyboardOptions = if (given(6) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default
        val usedKeyboardActions = if (given(7) && keyboardActions != null) keyboardActions else KeyboardActions.Default
        // An unset maxLines follows the resolved singleLine: 1 for a single-line field, otherwise
        // Int.MAX_VALUE, so a multi-line field has no line cap. A given maxLines is used as
        // passed, even when singleLine is true.
        val usedMaxLines = if (given(9)) maxLines else if (usedSingleLine) 1 else Int.MAX_VALUE
        val usedMinLines = if (given(10)) minLines else 1
        val usedVisualTransformation =
            if (given(11) && visualTransformation != null) visualTransformation else VisualTransformation.None
        // With no callback given, layout results are dropped by a no-op.
        val usedOnTextLayout: (TextLayoutResult) -> Unit = if (given(12) && onTextLayout != null) onTextLayout else { _ -> }
        // Here null is both the fallback and a possible given value; either way the null goes
        // straight to BasicTextField.
        val usedInteractionSource = if (given(13)) interactionSource else null
        // Without a given brush the cursor is drawn in solid black.
        val usedCursorBrush = if (given(14) && cursorBrush != null) cursorBrush else SolidColor(Color.Black)
        // The field is built as a composable lambda and later invoked with the caller's composer,
        // so it composes into the caller's composition.
        val field: @Composable () -> Unit = {
            if (given(15) && decorationBox != null) {
                // A given decorationBox receives the inner text field cast to a composer-taking
                // function and is invoked on the current composer with 0 as its changed flags. It
                // has to call that inner field for the text to be drawn.
                BasicTextField(
                    value, onValueChange, usedModifier, usedEnabled, usedReadOnly, usedTextStyle, usedKeyboardOptions,
                    usedKeyboardActions, usedSingleLine, usedMaxLines, usedMinLines, usedVisualTransformation,
                    usedOnTextLayout, usedInteractionSource, usedCursorBrush,
                    { innerTextField ->
                        @Suppress("UNCHECKED_CAST")
                        decorationBox.invoke(innerTextField as Function2<Composer, Int, Unit>, currentComposer, 0)
                    },
                )
            } else {
                // Without a decoration box the argument is omitted, so BasicTextField uses its own
                // default, which draws only the inner field.
                BasicTextField(
                    value, onValueChange, usedModifier, usedEnabled, usedReadOnly, usedTextStyle, usedKeyboardOptions,
                    usedKeyboardActions, usedSingleLine, usedMaxLines, usedMinLines, usedVisualTransformation,
                    usedOnTextLayout, usedInteractionSource, usedCursorBrush,
                )
            }
        }
        // The cast relies on the composable lambda taking a composer and changed flags; changed is
        // passed with bit 0 set.
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

/** Text measuring helpers. */
object b0_2 {
    /** value rounded up to whole pixels. */
    @JvmStatic
    fun p(value: Float): Int = kotlin.math.ceil(value).roundToInt()
}
