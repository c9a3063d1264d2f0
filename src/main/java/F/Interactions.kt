package F

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/*
 * Compose Foundation's interactions under the names the app's code uses.
 */

typealias i_2 = Interaction

typealias j_2 = MutableInteractionSource

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSourceImpl = androidx.compose.foundation.interaction.MutableInteractionSource

typealias d_2 = FocusInteraction.Focus

typealias e_2 = FocusInteraction.Unfocus

typealias n_2 = PressInteraction

typealias k_2 = PressInteraction.Cancel

typealias l = PressInteraction.Press

typealias m = PressInteraction.Release

/** A new source of interactions. */
fun j_2(): androidx.compose.foundation.interaction.MutableInteractionSource = MutableInteractionSource()

/** A new source of interactions. */
fun MutableInteractionSource(): androidx.compose.foundation.interaction.MutableInteractionSource =
    androidx.compose.foundation.interaction.MutableInteractionSource()

/** A new source of interactions. */
fun InteractionSourceImpl(): androidx.compose.foundation.interaction.MutableInteractionSource =
    MutableInteractionSource()

/** The focus this unfocus ends. */
val FocusInteraction.Unfocus.a: FocusInteraction.Focus
    get() = focus
