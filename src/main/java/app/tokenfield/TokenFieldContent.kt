/*
 * Lays out the token field as a column. The column holds a container built by xm.d_2.c, which
 * calls a click handler made by P3.h_2 and holds the token row; then the supporting text, when one
 * is given; then a side effect keyed on the current text. Handlers are stored through composer and
 * are rebuilt only when an input they capture tests as changed or the slot still holds the empty
 * sentinel. The paste effect and the row share textState and expanded with TokenField, so split
 * tokens and cleared text show on the next pass.
 */
package app.tokenfield

import F.j_2
import F0.k_2
import G.q_2
import R.M_2
import U.I_2
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import com.google.android.gms.internal.measurement.z1_2
import kotlinx.coroutines.CoroutineScope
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
import U.k
import U.l
import U.m
import U.p
import U.x

/**
 * Column holding the clickable token container and the optional supporting text.
 * Also starts the effect that splits pasted text into tokens.
 */
internal class TokenFieldContent(
    private val maxTokens: Int?,
    private val tokens: List<String>,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val isFocused: Boolean,
    private val supportingText: String?,
    private val tokenLimit: Int,
    private val onTokensChange: (List<String>) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val focusRequester: androidx.compose.ui.focus.FocusRequester,
    private val expanded: MutableState<Boolean>,
    private val colors: TextFieldColors,
    private val textStyle: TextStyle,
    private val interactionSource: j_2,
    private val textState: MutableState<String>,
    private val placeholder: String
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.x() is true, nothing is laid out
        // and composer.K() is the only call.
        if ((changed and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            val modifier = g0.l.a
            val columnModifier = androidx.compose.foundation.layout.c_2.b(0.0f, 2, modifier)
            val measurePolicy = q_2.a(G.e_2(Zh.d_2.c), g0.b_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, columnModifier)
            val constructor = k_2.b
            composer.U()
            // composer.l(constructor) runs when composer.O is true and composer.d0() runs
            // otherwise. The k_2 setters then apply the measure policy, the local map and the
            // materialized modifier, and the key hash is set only when O is true or the stored
            // value differs.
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
            composer.Q(-2004147549)
            // focusRequester is left out of this test; TokenField builds it under the sentinel
            // check.
            val clickInvalid = composer.f(maxTokens) or composer.h(tokens) or composer.h(focusManager)
            var onClick = composer.G()
            val empty = U.k_2.a
            if (clickInvalid || onClick === empty) {
                val handler = P3.h_2(maxTokens, tokens, focusManager, focusRequester, 3)
                composer.a0(handler)
                onClick = handler
            }
            composer.p(false)
            val containerModifier =
                androidx.compose.foundation.c_2.b(modifier, null, null, false, null, onClick as () -> Unit, 28)
            val content = c0.c_2.c(
                -2136755136,
                TokenFlowRowContent(
                    tokens,
                    onTokensChange,
                    expanded,
                    maxTokens,
                    focusRequester,
                    colors,
                    tokenLimit,
                    onTextChange,
                    focusManager,
                    textStyle,
                    interactionSource,
                    textState,
                    placeholder
                ),
                composer
            )
            xm.d_2.c(containerModifier, null, false, isFocused, true, null, null, null, content, composer, 100663296, 230)
            composer.Q(-2003956874)
            val text = supportingText
            // An empty string is not null, so it is still drawn.
            if (text != null) {
                val textModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composer.Q(-1992974225)
                val color = (composer.k(M_2.a) as u_2).a
                composer.p(false)
                z1_2.c(text, textModifier, color, 0, 0, composer, 48, 120)
            }
            composer.p(false)
            val value = textState.value
            composer.Q(-2003942776)
            val pasteInvalid = composer.d(tokenLimit) or composer.f(maxTokens) or composer.h(tokens) or
                composer.f(onTokensChange) or composer.f(onTextChange)
            var onPaste = composer.G()
            // The split block is rebuilt when a limit, the list or a callback changes, so a
            // paste is always merged into the current list.
            if (pasteInvalid || onPaste === empty) {
                // Example with tokens [x], maxTokens 1 and text "x, y,\n": the split gives x, y
                // and two empties, and the empties are dropped. distinct then turns [x, x, y] into
                // [x, y], take(1) sends [x], and the text becomes empty.
                val split = PasteSplitContinuation(tokens, onTokensChange, onTextChange, textState, tokenLimit, maxTokens, expanded)
                // The block ignores its CoroutineScope argument and only calls run on the captured
                // instance.
                val block: suspend (CoroutineScope) -> Unit = { split.run() }
                onPaste = block
                composer.a0(onPaste)
            }
            composer.p(false)
            // Runs again whenever the input text changes
            I_2.c(composer, value, onPaste as suspend (CoroutineScope) -> Unit)
            composer.p(true)
        }
    }
}
