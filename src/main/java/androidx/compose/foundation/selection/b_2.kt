package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

/** Compose foundation's toggle modifiers, under the name the composer-level code uses. */
object b_2 {

    /**
     * A modifier that toggles through [state] (on, off or indeterminate) by calling [onClick],
     * reporting its presses to [interactionSource] and showing [indication], with the semantics
     * [role].
     */
    @JvmStatic
    fun a(
        state: ToggleableState,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit,
    ): Modifier = Modifier.triStateToggleable(state, interactionSource, indication, enabled, role, onClick)
}
