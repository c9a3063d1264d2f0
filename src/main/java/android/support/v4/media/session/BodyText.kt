package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.styledText

/**
 * A value under a label, for code that passes the composer itself: the body style of the theme.
 * The color is a packed Compose color; overflow and maxLines are read as for
 * [com.google.android.gms.internal.measurement.PrimaryText].
 */
object BodyText {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        styledText(text, modifier, color, overflow, maxLines, composer, changed) { it.body }
    }
}
