package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Every kind returns primaryText as root; kind only records which layout built the pair.
 */
public final class TextPairBinding implements bindings.ArgumentBundle {
    public final int kind;
    public final TextView primaryText;
    public final TextView secondaryText;

    public TextPairBinding(TextView primary, TextView secondary, int kind) {
        this.kind = kind;
        this.primaryText = primary;
        this.secondaryText = secondary;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0: return primaryText;
            case 1: return primaryText;
            default: return primaryText;
        }
    }
}
