/*
 * Holds the description section's views: the AdDescriptionView root, a ReadAllView, a text view, a
 * translate button, and an empty-state row wrapped in a CheckableRowBinding. The caller passes
 * them all, and nothing is checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import ad.description.view.AdDescriptionView;
import it.mivenia.android.ad.detail.description.presentation.TranslateButton;
import it.mivenia.android.widget.ReadAllView;

import H2.a_2;

public final class ReadAllBinding implements a_2 {
    public final AdDescriptionView root;
    public final ReadAllView readAllView;
    public final TextView textView;
    public final TranslateButton translateButton;
    public final CheckableRowBinding emptyState;

    /**
     * The empty state comes fourth and the translate button last, unlike the field order, so
     * arguments must follow this signature.
     */
    public ReadAllBinding(AdDescriptionView root, ReadAllView readAllView, TextView textView, CheckableRowBinding emptyState, TranslateButton translateButton) {
        this.root = root;
        this.readAllView = readAllView;
        this.textView = textView;
        this.emptyState = emptyState;
        this.translateButton = translateButton;
    }

    /** The translate button under the name the translation observer reads (its status view). */
    public TranslateButton getStatusView() { return translateButton; }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
