package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of a bottom sheet's header: the title and the close icon.
 */
public final class BottomSheetHeaderBinding implements ViewBinding {
    public final View rootView;
    public final TextView textView;
    public final ImageView imageView;
    /** The same view as {@link #textView}. */
    public final TextView title;
    /** The same view as {@link #imageView}. */
    public final ImageView closeButton;

    public BottomSheetHeaderBinding(View rootView, TextView textView, ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.title = textView;
        this.closeButton = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated header; a missing view fails with its id.
     */
    public static BottomSheetHeaderBinding bind(View rootView) {
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                return new BottomSheetHeaderBinding(rootView, textView, imageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
