package ads.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import composable.ComposableLambda

/**
 * The content of the top app bar's row, as the bar's composables build it ([kind] 1): the
 * [navigation] icon slot, the [title] (with the [subtitle] under it when there is one) and the
 * [actions], laid out by [AppBarContent]. A null [navigation] leaves a spacer instead of the slot.
 */
class ComposableSlot(
    private val navigation: ComposableLambda?,
    private val subtitle: ComposableLambda?,
    private val title: ComposableLambda,
    private val actions: ComposableLambda,
    private val kind: Int,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        check(kind == 1) { "Unknown slot kind $kind" }
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val navigationIcon: (@Composable () -> Unit)? = navigation?.let { icon -> { icon.invoke(currentComposer, 0) } }
        val subtitleText: (@Composable () -> Unit)? = subtitle?.let { text -> { text.invoke(currentComposer, 0) } }
        val body: @Composable RowScope.() -> Unit = {
            AppBarContent(
                navigationIcon,
                { title.invoke(currentComposer, 0) },
                subtitleText,
                { actions.invoke(currentComposer, 0) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (RowScope, Composer, Int) -> Unit).invoke(scope, composer, 1)
    }
}
