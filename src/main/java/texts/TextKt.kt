package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.internal.measurement.s1_2

/** Text for code that passes the composer itself. */
object TextKt {

    /**
     * [text] in [color] (a packed colour, 0 for the default), cut to [maxLines] lines with
     * [overflow] and aligned by [textAlign]; bits of [defaults] leave out, from bit 1, the
     * modifier, the colour, the overflow, the line count and the alignment.
     */
    @JvmStatic
    fun text(
        text: String?,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        textAlign: TextAlign?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        s1_2.a(text, modifier, color, overflow, maxLines, textAlign, composer, changed, defaults)
    }
}
