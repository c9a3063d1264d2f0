/*
 * Entry point of the token field. It creates an interaction source, a text MutableState starting
 * at "", an expanded MutableState starting at false and a FocusRequester, each only when its slot
 * holds the empty sentinel. It reads focus from that interaction source, along with the theme
 * colors and text style, and passes them with the tokens and callbacks to TokenFieldContent. Text
 * and expanded are shared by reference with every handler below, so a change made there is what
 * the next pass reads. Afterwards, when composer.r() returns a scope, a Kh.h_2 holding the same
 * arguments is stored on it.
 */
package app.tokenfield

import F.j_2
import G0.n0_2
import R.N1_2
import Th.h_2
import U.Y_2
import U.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import g0.l
import U.G
import U.K
import U.Q
import U.S
import U.a0
import U.d
import U.f
import U.h
import U.k
import U.p
import U.r
import U.x

// Minimum height of the row holding the text input
const val minHeight = 48f

@Suppress("UNCHECKED_CAST")
fun TokenField(
    tokens: List<String>,
    placeholder: String,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    maxTokens: Int?,
    tokenLimit: Int,
    supportingText: String?,
    interactionSource: j_2?,
    onTokensChange: (List<String>) -> Unit,
    onTextChange: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.S(474565228)
    val modifierOut: androidx.compose.ui.Modifier
    var enabledOut = enabled
    val interactionSourceOut: j_2?
    val dirty = changed or (if (composer.h(tokens)) 4 else 2) or (if (composer.f(placeholder)) 32 else 16) or
        0xd80 or (if (composer.f(maxTokens)) 16384 else 8192) or
        (if (composer.d(tokenLimit)) 131072 else 65536) or
        (if (composer.f(supportingText)) 1048576 else 524288) or 0xc00000 or
        (if (composer.h(onTokensChange)) 67108864 else 33554432) or
        (if (composer.h(onTextChange)) 536870912 else 268435456)
    // When the masked flags equal this constant and composer.x() is true, composer.K() is the only
    // call, and modifier and interactionSource pass through unchanged.
    if ((dirty and 0x12492493) == 306783378 && composer.x()) {
        composer.K()
        modifierOut = modifier
        interactionSourceOut = interactionSource
    } else {
        modifierOut = l.a
        val empty = k_2.a
        composer.Q(1962299667)
        var source = composer.G()
        // A fresh object is built and handed to composer.a0 only when the read value is the empty
        // sentinel; the text, expanded and focus requester blocks below follow the same rule.
        if (source === empty) {
            source = j_2()
            composer.a0(source)
        }
        val fieldInteractionSource = source as j_2
        interactionSourceOut = fieldInteractionSource
        var text = A6.o_2.e(composer, false, 1962304139)
        val policy = Y_2.e
        if (text === empty) {
            text = U.d_2.v("", policy)
            composer.a0(text)
        }
        val textState = text as MutableState<String>
        var shown = A6.o_2.e(composer, false, 1962306126)
        if (shown === empty) {
            shown = U.d_2.v(false, policy)
            composer.a0(shown)
        }
        val expanded = shown as MutableState<Boolean>
        var requester = A6.o_2.e(composer, false, 1962308073)
        if (requester === empty) {
            requester = androidx.compose.ui.focus.FocusRequester()
            composer.a0(requester)
        }
        val focusRequester = requester as androidx.compose.ui.focus.FocusRequester
        composer.p(false)
        val focusManager = composer.k(n0_2.g) as androidx.compose.ui.focus.FocusManager
        // Read from the same interaction source that TokenFlowRowContent passes to the text input.
        val isFocused = xm.d_2.h(fieldInteractionSource, composer, 6).value as Boolean
        val colors = h_2.b(composer)
        val textStyle = h_2.c(composer.k(N1_2.a) as TextStyle, colors, true, composer, 384)

        // Typing again clears the marked last token
        if (expanded.value && textState.value.isNotEmpty()) {
            expanded.value = false
        }

        Im.a_2.e(
            true,
            c0.c_2.c(
                1725239314,
                TokenFieldContent(
                    maxTokens,
                    tokens,
                    focusManager,
                    isFocused,
                    supportingText,
                    tokenLimit,
                    onTokensChange,
                    onTextChange,
                    focusRequester,
                    expanded,
                    colors,
                    textStyle,
                    fieldInteractionSource,
                    textState,
                    placeholder
                ),
                composer
            ),
            composer,
            54
        )
        enabledOut = true
    }
    val scope = composer.r()
    if (scope != null) {
        // Built from the original changed value, not from dirty.
        scope.d = Kh.h_2(
            tokens,
            placeholder,
            modifierOut,
            enabledOut,
            maxTokens,
            tokenLimit,
            supportingText,
            interactionSourceOut,
            onTokensChange,
            onTextChange,
            changed
        )
    }
}
