package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.mivenia.android.R;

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

    /** The gallery counter text; the same view as {@link #primaryText}. */
    public final TextView getGalleryItemsCounter() {
        return this.primaryText;
    }

    /**
     * Inflates the gallery counter, whose root is the counter TextView itself (kind 0, primary and
     * secondary text are that view).
     */
    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.gallery_counter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        final TextView counter = (TextView) root;
        return new TextPairBinding(counter, counter, 0);
    }
}
