package P

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

/**
 * A text node of Compose (annotated text): it lays out, draws and describes its text; [y] is the
 * text substitution shown in place of the text (translation), null for none.
 */
interface p_2 : LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    var y: Any?
}
