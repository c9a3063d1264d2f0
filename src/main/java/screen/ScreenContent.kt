package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.ScreenState

/** The parts of an information screen, for code that passes the composer itself. */
object ScreenContent {

    /**
     * The scrolling body: the title, then each paragraph; tapping a paragraph gives its index to
     * [onEvent].
     */
    @JvmStatic
    fun Content(screenState: ScreenState, onEvent: Function1<*, *>?, modifier: Modifier, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val event = onEvent as Function1<Int, Any?>?
        compose(composer) {
            Column(modifier) {
                Text(screenState.title, style = MaterialTheme.typography.h6)
                screenState.paragraphs.forEachIndexed { index, paragraph ->
                    Text(
                        paragraph,
                        modifier = Modifier.clickable(enabled = event != null) { event?.invoke(index) }.padding(top = 8.dp),
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }

    /** The detail lines under the body, in the caption style. */
    @JvmStatic
    fun Details(details: List<String>, composer: Composer, changed: Int) {
        compose(composer) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                for (line in details) {
                    Text(line, style = MaterialTheme.typography.caption)
                }
            }
        }
    }

    /** The full-width button at the foot of the screen, labelled [footer]; none when null. */
    @JvmStatic
    fun Footer(footer: String?, onClick: Function0<*>?, composer: Composer, changed: Int) {
        if (footer == null) return
        compose(composer) {
            Button(onClick = { onClick?.invoke() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(footer)
            }
        }
    }

    /** Runs content in composer, at the composer's current position. */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
