package headers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchlist.SuggestionSection

/**
 * The header row of [section] in a lazy list, as the list's item lambda runs it (item scope,
 * composer, change flags): the section's title. [kind] 2 is the suggestion list's header; the
 * items below it hand their taps to [callback], the header itself takes none.
 */
@Suppress("UNCHECKED_CAST")
class SectionHeader(val kind: Int, val section: SuggestionSection, val callback: Function1<*, *>) :
    Function3<Any?, Composer, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Composer, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Text(
                text = section.title,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
