package selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import options.OptionsState

/**
 * The options of [state] one under the other, each with a radio button; picking one passes its
 * index to [onSelect]. In the form the composed callbacks call it: with the composer and the change
 * flags passed by hand.
 */
fun SelectionList(state: OptionsState, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val select = onSelect as (Int) -> Any?
    val content: @Composable () -> Unit = {
        Column {
            state.labels.forEachIndexed { index, label ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { select(index) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = state.selected == index, onClick = { select(index) })
                    Text(text = label)
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
