package modifier

import androidx.compose.ui.Modifier

/** A node of the modifier chain, [Modifier.Node]. */
typealias ModifierNode = Modifier.Node
