package Kh

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow

/**
 * The decoration of a token field's text input: [placeholder] shows, faded, while nothing is
 * typed ([textState] empty) and no token is set ([tokens] empty); the input itself is drawn over it.
 */
class g_2(
    private val tokens: List<String>,
    private val placeholder: String,
    private val textState: MutableState<String>,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(contentAlignment = Alignment.CenterStart) {
                if (textState.value.isEmpty() && tokens.isEmpty()) {
                    Text(
                        text = placeholder,
                        color = LocalContentColor.current.copy(alpha = 0.6f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                innerTextField(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
