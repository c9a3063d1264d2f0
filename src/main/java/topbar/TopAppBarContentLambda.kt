package topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.ComposableLambda

/**
 * The inside of the top app bar's surface ([kind] 1): a row of the bar's height, padded by
 * [padding], holding the bar's [title] content (navigation icon, title and actions, drawn in a row
 * scope) and then the [actions] slot; its content is drawn at medium alpha.
 */
class TopAppBarContentLambda(
    private val padding: PaddingValues,
    private val title: ComposableLambda,
    private val actions: ComposableLambda,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 1) { "Unknown top app bar content kind $kind" }
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Row(
                    Modifier.fillMaxWidth().padding(padding).height(TopAppBarComposables.HEIGHT.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    title.invoke(this, currentComposer, 0)
                    actions.invoke(currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
