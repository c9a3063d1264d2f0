package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The app's buttons under the names the composable bodies call them by. */
object Buttons {

    /**
     * The main action of a screen: [text] with an optional leading [icon]; while [isLoading] a
     * progress indicator replaces the content. Bit 3 of [defaults] leaves out the icon, bit 4 the
     * loading flag; the button is always enabled.
     */
    @JvmStatic
    fun PrimaryButton(
        text: String,
        onClick: Function0<*>?,
        modifier: Modifier,
        icon: Painter?,
        isLoading: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        AppButtons.primaryButton(
            text,
            { onClick?.invoke() },
            modifier,
            if (defaults and 8 != 0) null else icon,
            if (defaults and 16 != 0) false else isLoading,
            true,
            composer,
            changed,
            0,
        )
    }
}
