package app.ui.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import colors.LocalAppColors
import dimens.Spacing

/**
 * Loading placeholder shapes, called with the composer by the compiled messaging composables.
 */
object AreaShape {

    /**
     * One grey placeholder line, one spacing unit high, laid out by [modifier]; it stands for a
     * line of text while the message loads.
     */
    @JvmStatic
    fun SkeletonLine(modifier: Modifier, composer: Composer, changed: Int) {
        val line: @Composable () -> Unit = { SkeletonLine(modifier) }
        @Suppress("UNCHECKED_CAST")
        (line as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The loading bar shown above a thread's messages while they load, as wide as [modifier]
     * allows (the whole width when it is null).
     */
    @JvmStatic
    fun Loading(modifier: Modifier?, composer: Composer, changed: Int) {
        val bar: @Composable () -> Unit = { LinearProgressIndicator(modifier = (modifier ?: Modifier).fillMaxWidth()) }
        @Suppress("UNCHECKED_CAST")
        (bar as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @JvmName("skeletonLineContent")
    @Composable
    private fun SkeletonLine(modifier: Modifier) {
        Box(
            modifier
                .height(Spacing.standard)
                .background(LocalAppColors.current.placeholder.copy(alpha = 0.2f), RectangleShape)
        )
    }
}
