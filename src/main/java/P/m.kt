package P

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/**
 * A text node of Compose (plain text): it lays out, draws and describes its text; [D] is the
 * text substitution shown in place of the text (translation), null for none.
 */
interface m : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var D: Any?
}
