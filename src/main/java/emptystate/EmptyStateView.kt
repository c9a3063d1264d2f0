package emptystate

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.concurrency.asRuntimeComposer
import app.shared3.ColorUtils

/** The empty state of a screen: an illustration, a title, a message and an optional action. */
object EmptyStateView {

    /**
     * Shows [title] and [message] under the illustration [iconRes] (none when 0), and the
     * [actionLabel] button calling [onAction] when both are given; the same header as
     * [ColorUtils.ContentHeader].
     */
    @JvmStatic
    fun show(
        title: String,
        modifier: Modifier,
        message: String?,
        iconRes: Int?,
        actionLabel: String?,
        onAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) {
        ColorUtils.ContentHeader(
            title, UiModifier(modifier), message, iconRes, actionLabel, onAction,
            composer.asRuntimeComposer(), changed,
        )
    }

    /** [modifier] as the app's [ui.Modifier]. */
    private class UiModifier(modifier: Modifier) : ui.Modifier, Modifier by modifier
}
