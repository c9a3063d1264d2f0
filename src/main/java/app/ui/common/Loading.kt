@file:JvmName("LoadingKt")

package app.ui.common

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon, for code that passes the composer itself: [icon] described by [contentDescription]
 * (none for a decorative one), inside [modifier], tinted [tint] (a packed colour). Bit 2 of
 * [defaults] leaves the modifier to the empty one, bit 3 the tint to the current content colour.
 */
fun b(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier?,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            tint = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
