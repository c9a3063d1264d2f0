package F0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's companion, holding its constructor and setters.
 */
public final class l {
    public static final ComposeUiNode.Companion T = ComposeUiNode.Companion;

    private l() {
    }
}
