package Kh

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.tokenfield.TokenField

/**
 * The restart lambda of [TokenField]: recomposing the field calls it again with the arguments
 * it was last called with.
 */
class h_2(
    private val tokens: List<String>,
    private val placeholder: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val maxTokens: Int?,
    private val tokenLimit: Int,
    private val supportingText: String?,
    private val interactionSource: MutableInteractionSource?,
    private val onTokensChange: (List<String>) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // Bit 0 marks the call as a forced recomposition.
        TokenField(
            tokens, placeholder, modifier, enabled, maxTokens, tokenLimit, supportingText, interactionSource,
            onTokensChange, onTextChange, composer, changed or 1,
        )
    }
}
