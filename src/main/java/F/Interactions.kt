package F

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

/*
 * Compose Foundation's interactions under the names the app's code uses.
 */

typealias j_2 = MutableInteractionSource

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSourceImpl = androidx.compose.foundation.interaction.MutableInteractionSource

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
