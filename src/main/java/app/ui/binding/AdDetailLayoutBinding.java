package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.ad.detail.media.presentation.AdDetailMediaSectionView;
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView;
import it.mivenia.android.widget.LockableNestedScrollView;

/**
 * getRoot returns rootView only for kind 2 and contentLayout otherwise, so the generic constructor
 * needs contentLayout set to the root for other kinds.
 */
public final class AdDetailLayoutBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    public final ViewGroup contentLayout;

    public final TextView textView;

    public final View rootView;

    public final View mediaSectionView;

    public final View extraView;

    public final View summaryView;

    public final Object includedBinding;

    public AdDetailLayoutBinding(final ViewGroup contentLayout, final TextView textView, final View rootView,
            final View mediaSectionView, final TextView extraView, final View summaryView,
            final Object includedBinding, final int kind) {
        this.kind = kind;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.rootView = rootView;
        this.mediaSectionView = mediaSectionView;
        this.extraView = extraView;
        this.summaryView = summaryView;
        this.includedBinding = includedBinding;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 2:
                return this.rootView;
            default:
                return this.contentLayout;
        }
    }

    /**
     * kind 2: the root is the scroll view and contentLayout is a child inside it.
     */
    public AdDetailLayoutBinding(final LockableNestedScrollView rootView, final TextView textView,
            final AdDetailMediaSectionView mediaSectionView, final View extraView, final AdDetailSummaryView summaryView,
            final LinearKindBinding includedBinding, final LinearLayout contentLayout) {
        this.kind = 2;
        this.rootView = rootView;
        this.textView = textView;
        this.mediaSectionView = mediaSectionView;
        this.extraView = extraView;
        this.summaryView = summaryView;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
    }
}
