package app.tokenfield

import androidx.compose.runtime.MutableState


internal class PasteSplitContinuation(
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val textState: MutableState<String>,
    private val tokenLimit: Int,
    private val maxTokens: Int?,
    private val expanded: MutableState<Boolean>
)  {
    // Splits text containing commas or line breaks into separate tokens
    suspend fun run() {
        if (textState.value.contains(",") || textState.value.contains("\n")) {
            // "a, b\n\nc" gives "a", "b", "", "c"; the empty entry is dropped, leaving three
            // tokens.
            val newTokens = textState.value.split(",", "\n").map {
                it.trim().let { token ->
                    if (token.length >= tokenLimit) token.substring(
                        0,
                        tokenLimit
                    ) else token
                }
            }.filter { it.isNotEmpty() }
            // When the text holds only separators and blanks, it is left as it is and the token
            // list does not change.
            if (newTokens.isNotEmpty()) {
                expanded.value = false
                // Pasted tokens go after the existing ones, and repeats, including repeats within
                // the paste, are removed; the list stops at maxTokens, when one is set.
                val combined = (tokens + newTokens).distinct().let { if (maxTokens == null) it else it.take(maxTokens) }
                onTokensChange(combined)
                textState.value = ""
                onTextChange(textState.value)
            }
        }
    }

}
