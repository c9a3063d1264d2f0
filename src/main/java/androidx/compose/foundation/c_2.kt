package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Click modifiers of Compose foundation, under the names the composer-level code uses; where a
 * [defaults] mask is taken, a set bit leaves the matching argument at its default.
 */
object c_2 {

    /**
     * [modifier] that calls [onClick] when clicked, reporting its interactions to
     * [interactionSource] and showing [indication]; bit 4 of [defaults] keeps the click enabled
     * and bit 8 drops [onClickLabel].
     */
    @JvmStatic
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<Unit>,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        onClick = onClick,
    )

    /** Same as the form with a defaults mask, every argument given. */
    @JvmStatic
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<Unit>,
    ): Modifier = b(modifier, interactionSource, indication, enabled, onClickLabel, onClick, 0)

    /**
     * [modifier] that calls [onClick] when clicked, with the theme's indication; bit 1 of
     * [defaults] keeps the click enabled and bit 2 drops [onClickLabel].
     */
    @JvmStatic
    fun c(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<Unit>,
        defaults: Int,
    ): Modifier = modifier.clickable(
        enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        onClick = onClick,
    )
}
