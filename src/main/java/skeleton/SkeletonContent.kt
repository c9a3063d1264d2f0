package skeleton

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.geo.AreaShape
import dimens.Spacing

/**
 * Placeholder lines shown inside a skeleton bubble while content loads.
 */
object SkeletonContent {
    /** One line, for a short message. */
    val compact: @Composable BoxScope.() -> Unit = {
        AreaShape.SkeletonLine(Modifier.fillMaxWidth())
    }

    /** Three lines, the last one shorter, for a long message. */
    val expanded: @Composable BoxScope.() -> Unit = {
        Column {
            AreaShape.SkeletonLine(Modifier.fillMaxWidth())
            Spacer(Modifier.height(Spacing.rowGap))
            AreaShape.SkeletonLine(Modifier.fillMaxWidth())
            Spacer(Modifier.height(Spacing.rowGap))
            AreaShape.SkeletonLine(Modifier.fillMaxWidth(0.6f))
        }
    }
}
