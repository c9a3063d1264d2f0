/*
 * Puts two checkbox entry points on one shared core. Checkbox maps a Boolean to On or Off and
 * sends the negated value on click, while TriStateCheckbox wraps onStateChange in a remembered
 * DelegatingFunction0 and passes no label and no error. Both end in TriStateCheckboxCore. The core
 * builds the toggle modifier and picks the border color from isError and state. It then fetches or
 * builds the cached check or dash vector and hands everything to CheckboxContent inside
 * ActivityIntents.e(enabled). The vectors are kept in ComposerUtils fields, so later calls reuse
 * them rather than rebuilding.
 */
@file:JvmName("CheckboxKt")

package app.dispatch4

import F.MutableInteractionSource
import androidx.compose.ui.graphics.vector.ImageVector
import app.common.ActivityIntents
import M0.g_2
import N0.ToggleableState
import R.Q0_2
import app.messaging.compose.ComposerUtils
import app.typography.ColorTokensLocal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import g0.Modifier
import n0.Color
import n0.L_2
import n0.SolidColor
import n0.g
import search2.DelegatingFunction0
import t0.d_2
import z.E_2

@Composable
internal fun TriStateCheckboxCore(
    state: ToggleableState,
    onClick: () -> Unit,
    enabled: Boolean,
    isError: Boolean,
    label: String?,
    interactionSource: MutableInteractionSource?,
    modifier: Modifier,
) {
    // state, enabled and onClick go into the modifier placed on the square's container in
    // CheckboxContent, not on the outer row.
    val toggleModifier = androidx.compose.foundation.selection.b_2.a(
        state,
        interactionSource,
        Q0_2.b(4, BoxRadius, true),
        enabled,
        g_2(1),
        onClick,
    )
    // isError takes priority over state, so an errored box uses errorColor even when checked.
    // Otherwise Off uses uncheckedColor, and both On and Indeterminate use b().
    val borderColor: Long = if (isError) {
        ColorTokensLocal.c.current.errorColor.value.a
    } else {
        when (state) {
            ToggleableState.Off -> ColorTokensLocal.c.current.uncheckedColor.value.a
            else -> ColorTokensLocal.c.current.b()
        }
    }
    // Off maps to Color.g and any other state to the same b() color used for the border. The
    // resulting State is what CheckboxContent feeds to its remembered Collector.
    val animatedBorder = E_2.a(
        if (state == ToggleableState.Off) Color.g else ColorTokensLocal.c.current.b(),
        null,
    )
    // Icon vectors are built on first use and cached on ComposerUtils.
    var checkmarkPainter: ImageVector? = null
    // On and Indeterminate each have their own cache field, and Off leaves checkmarkPainter null
    // so no vector is drawn.
    if (state == ToggleableState.On) {
        checkmarkPainter = ComposerUtils.attachIconCache
        if (checkmarkPainter == null) {
            // The check path starts at (3.75, 11.75), goes to (9.75, 17.75), then rises to (20.25,
            // 6.75).
            val d_ = d_2("CheckMark", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val s_ = SolidColor(L_2.d(0L))
            val s_1 = SolidColor(L_2.d(4278190080L))
            val list = ArrayList<Any>(32)
            list.add(t0.m(3.75F, 11.75F))
            list.add(t0.l(9.75F, 17.75F))
            list.add(t0.l(20.25F, 6.75F))
            d_2.a(d_, list, 0, s_, s_1, 3.0F, 1, 1)
            checkmarkPainter = d_.b()
            // The cache is assigned only after the vector is complete, so a later call sees either
            // null or a finished icon.
            ComposerUtils.attachIconCache = checkmarkPainter
        }
    } else if (state == ToggleableState.Indeterminate) {
        checkmarkPainter = ComposerUtils.sendIconCache
        if (checkmarkPainter == null) {
            // The indeterminate path is a single segment from (20.25, 12) to (3.75, 12), a flat
            // line where both points share y = 12.
            val d_ = d_2("Indeterminate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val s_ = SolidColor(L_2.d(0L))
            val s_1 = SolidColor(L_2.d(4278190080L))
            val list = ArrayList<Any>(32)
            list.add(t0.m(20.25F, 12.0F))
            list.add(t0.l(3.75F, 12.0F))
            d_2.a(d_, list, 0, s_, s_1, 3.0F, 1, 2)
            checkmarkPainter = d_.b()
            ComposerUtils.sendIconCache = checkmarkPainter
        }
    }
    ActivityIntents.e(enabled) {
        CheckboxContent(
            rootModifier = modifier,
            toggleModifier = toggleModifier,
            label = label,
            borderColor = borderColor,
            checkState = animatedBorder,
            checkmarkPainter = checkmarkPainter,
            interactionSource = interactionSource,
            checked = enabled,
            onClick = onClick,
        )
    }
}

/**
 * BoxRadius is defined as BoxSize, so changing BoxSize from 20 also changes the value handed to
 * Q0_2.b in the toggle modifier.
 */
internal const val BoxSize: Float = 20f
internal const val InnerPadding: Float = 16f
internal val BorderWidth: Float = 2f
internal val BoxRadius: Float = BoxSize
internal val LabelPadding: Float = 10f

@Composable
internal fun TriStateCheckbox(
    state: ToggleableState,
    onStateChange: (ToggleableState) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // This is keyed on both state and onStateChange, so a new delegate is made whenever either
    // changes and never keeps an old state or callback.
    val onClick = remember(state, onStateChange) {
        DelegatingFunction0(10, state, onStateChange)
    }
    TriStateCheckboxCore(
        state = state,
        onClick = { onClick() },
        enabled = enabled,
        isError = false,
        label = null,
        interactionSource = interactionSource,
        modifier = modifier,
    )
}

/** [TriStateCheckbox] with every argument given, as callers that pass no defaults mask call it. */
@JvmName("TriStateCheckbox")
@Composable
internal fun triStateCheckboxWithAllArguments(
    state: ToggleableState,
    onStateChange: (ToggleableState) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
) {
    // All five arguments are forwarded positionally, in the order TriStateCheckbox declares them.
    TriStateCheckbox(state, onStateChange, modifier, enabled, interactionSource)
}

@Composable
internal fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller's source is used as given. Otherwise one is remembered, so the same instance is
    // kept across recompositions.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val state = if (checked) ToggleableState.On else ToggleableState.Off
    // This is keyed on checked. With checked = true the lambda calls onCheckedChange(false), and
    // without that key it would keep sending the negation of a stale value.
    val onClick = remember(onCheckedChange, checked) {
        { onCheckedChange(!checked) }
    }
    // Checkbox only ever passes On or Off, so from this path only the checkmark cache is filled.
    TriStateCheckboxCore(
        state = state,
        onClick = onClick,
        enabled = enabled,
        isError = isError,
        label = label,
        interactionSource = resolvedInteractionSource,
        modifier = modifier,
    )
}
