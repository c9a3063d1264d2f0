@file:OptIn(ExperimentalMaterialApi::class)

package S

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The pull-to-refresh indicator, for code that passes the composer itself. */
object i_2 {
    /**
     * The indicator of state, spinning while refreshing, drawn in contentColor on a disc of
     * backgroundColor (both packed colors).
     */
    @JvmStatic
    fun a(
        refreshing: Boolean,
        state: PullRefreshState,
        modifier: Modifier,
        backgroundColor: Long,
        contentColor: Long,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            PullRefreshIndicator(
                refreshing,
                state,
                modifier,
                backgroundColor = Color(backgroundColor.toULong()),
                contentColor = Color(contentColor.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
