package app.dispatch

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction

// The interaction each release event ends, under the one name the view state collector reads.

/** The focus this unfocus ends. */
internal val FocusInteraction.Unfocus.interaction: FocusInteraction.Focus
    get() = focus

/** The drag this stop ends. */
internal val DragInteraction.Stop.interaction: DragInteraction.Start
    get() = start

/** The press this release ends. */
internal val PressInteraction.Release.interaction: PressInteraction.Press
    get() = press

/** The hover this exit ends. */
internal val HoverInteraction.Exit.interaction: HoverInteraction.Enter
    get() = enter
