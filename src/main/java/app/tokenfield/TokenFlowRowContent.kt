/*
 * Fills the flow row: one Sh.b_2.a chip per token with a remove handler from R3.d_2, a call to
 * E2.j_2.l only for an empty list, and then a box holding the text input while the token count is
 * below maxTokens. The input ties together three handlers built here: BackspaceKeyHandler on key
 * events, TokenSubmitAction on the keyboard action and Fi.a_2 on value changes. They share
 * textState and expanded with the parent: backspace sets expanded, the chip loop reads it to
 * highlight the last chip, and both submit and typing (in TokenField) clear it.
 */
package app.tokenfield

import F.j_2
import F0.k_2
import M.d0_2
import M.e
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import n0.u_2
import U.G
import U.K
import U.O
import U.P
import U.Q
import U.U
import U.a0
import U.d
import U.d0
import U.f
import U.h
import U.l
import U.m
import U.p
import U.x

/**
 * Content of the token row: one chip per token followed by the text input,
 * which is only shown while the token limit has not been reached.
 */
internal class TokenFlowRowContent(
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val maxTokens: Int?,
    private val focusRequester: androidx.compose.ui.focus.FocusRequester,
    private val colors: TextFieldColors,
    private val tokenLimit: Int,
    private val onTextChange: (String) -> Unit,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val textStyle: TextStyle,
    private val interactionSource: j_2,
    private val textState: MutableState<String>,
    private val placeholder: String,
) : (FlowRowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    /** The row as the Java token field page builds it, with its state and theme types. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        tokens: List<*>,
        onTokensChange: Function1<*, *>,
        expanded: runtime.MutableStateHolder,
        maxTokens: Int?,
        focusRequester: selection.BooleanProvider,
        colors: app.ui.format.FiltersViewModel,
        tokenLimit: Int,
        onTextChange: Function1<*, *>,
        focusManager: selection.SelectionSession,
        textStyle: text.TextStyle2,
        interactionSource: interaction.InteractionSource,
        textState: runtime.MutableStateHolder,
        placeholder: String,
    ) : this(
        tokens as List<String>, onTokensChange as (List<String>) -> Unit, expanded as MutableState<Boolean>, maxTokens,
        focusRequester.requester, colors, tokenLimit, onTextChange as (String) -> Unit, focusManager, textStyle(),
        interactionSource, textState as MutableState<String>, placeholder,
    )
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The scope bit is tested only when the low bits of changed are zero; otherwise the
        // caller's bits are kept as they are.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // Everything is laid out unless the masked flags equal 18 and composer.x() is true, in
        // which case the else branch calls only composer.K().
        if ((dirty and 0x13) != 18 || !composer.x()) {
            val empty = U.k_2.a
            composer.Q(-250966578)
            for (index in tokens.indices) {
                val token = tokens[index]
                // The last token is highlighted once a first backspace has marked it for removal
                val highlighted = index == tokens.lastIndex && expanded.value
                composer.Q(-1257979611)
                // Every token uses the same group key; the remove handler is rebuilt when
                // onTokensChange, tokens or this token tests as changed.
                val removeInvalid = composer.f(onTokensChange) or composer.h(tokens) or composer.f(token)
                var onRemove = composer.G()
                if (removeInvalid || onRemove === empty) {
                    onRemove = R3.d_2(onTokensChange, tokens, token, 2)
                    composer.a0(onRemove)
                }
                composer.p(false)
                // With tokens [a, b] and expanded true, only b is drawn highlighted, since its
                // index 1 equals lastIndex.
                Sh.b_2.a(token, null, highlighted, null, onRemove as () -> Unit, composer, 384)
            }
            composer.p(false)
            composer.Q(-250949737)
            if (tokens.isEmpty()) {
                E2.j_2.l(Zh.d_2.c, composer, 0)
            }
            composer.p(false)
            val modifier = g0.l.a
            // minHeight (48f) and 1.0f shape the box that holds the input.
            val boxModifier = scope.a(androidx.compose.foundation.layout.c_2.b(minHeight, 1, modifier), 1.0f)
            val measurePolicy = G.m.e(g0.b_2.d, false)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, boxModifier)
            val constructor = k_2.b
            composer.U()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.d0()
            }
            U.d_2.A(composer, measurePolicy, k_2.f)
            U.d_2.A(composer, localMap, k_2.e)
            val setCompositeKeyHash = k_2.g
            if (composer.O || composer.G() != compositeKeyHash) {
                x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            U.d_2.A(composer, materialized, k_2.d)
            composer.Q(-1257957091)
            // With maxTokens 3 and three tokens, the input, its key handler and its submit action
            // are left out, so the list can only shrink by other means until it is below the
            // limit.
            if (maxTokens == null || tokens.size < maxTokens) {
                val focusModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
                composer.Q(-1257951891)
                // Rebuilt when tokens or onTokensChange changes, so dropLast(1) in the handler
                // acts on the list now shown; textState and expanded are not tested.
                val keyInvalid = composer.h(tokens) or composer.f(onTokensChange)
                var onKey = composer.G()
                if (keyInvalid || onKey === empty) {
                    onKey = BackspaceKeyHandler(tokens, onTokensChange, textState, expanded)
                    composer.a0(onKey)
                }
                composer.p(false)
                val keyModifier = androidx.compose.ui.input.key.a_2.a(focusModifier, onKey as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                val value = textState.value
                // The cursor brush is a solid color taken from colors.a(false, composer).
                val cursorColor = (colors.a(false, composer).value as u_2).a
                val cursorBrush = androidx.compose.ui.graphics.SolidColor(u_2(cursorColor.toULong()))
                val defaults = KeyboardOptions.e
                // Done is the IME action, and onSubmit, a TokenSubmitAction, goes into the
                // keyboard actions given to the input.
                val keyboardOptions = defaults.copy(imeAction = androidx.compose.ui.text.input.ImeAction.Done)
                composer.Q(-1257905991)
                // tokenLimit is part of this test because the action cuts the new token to that
                // length.
                val submitInvalid = composer.d(tokenLimit) or composer.h(tokens) or composer.f(onTokensChange) or
                    composer.f(onTextChange) or composer.h(focusManager)
                var onSubmit = composer.G()
                if (submitInvalid || onSubmit === empty) {
                    onSubmit = TokenSubmitAction(
                        tokenLimit,
                        tokens,
                        onTokensChange,
                        onTextChange,
                        focusManager,
                        expanded,
                        textState
                    )
                    composer.a0(onSubmit)
                }
                composer.p(false)
                val keyboardActions = d0_2(onSubmit as (androidx.compose.foundation.text.KeyboardActionScope) -> Unit, 62)
                composer.Q(-1257868263)
                val textInvalid = composer.f(onTextChange)
                var onValueChange = composer.G()
                // Fi.a_2 receives onTextChange and textState; only onTextChange is tested before
                // rebuilding.
                if (textInvalid || onValueChange === empty) {
                    onValueChange = Fi.a_2(18, onTextChange, textState)
                    composer.a0(onValueChange)
                }
                composer.p(false)
                // A new Kh.g_2 holding tokens, placeholder and textState is built on every pass,
                // with no sentinel check.
                val decoration = c0.c_2.c(-1329799395, Kh.g_2(tokens, placeholder, textState), composer)
                // keyModifier carries both the focus requester, which the container's click
                // handler also holds, and the key handler; interactionSource is the one TokenField
                // reads focus from.
                M.j_2.b(
                    value, onValueChange as (String) -> Unit, keyModifier, true, false, textStyle, keyboardOptions,
                    keyboardActions, true, 0, 0, null, null, interactionSource, cursorBrush, decoration as Function3<Function2<androidx.compose.runtime.Composer, Int, Unit>, androidx.compose.runtime.Composer, Int, Unit>, composer,
                    100663296, 196608, 7696
                )
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.K()
        }
    }
}
