/*
 * Binds a view that holds a constraint layout, an image, a text and a plain view, keeping only the
 * image and the text together with the given root. bind checks that all four ids are present and
 * throws naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import it.mivenia.android.R;

import app.common.b_2;
import H2.a_2;

public final class ConstraintImageTextBinding implements a_2 {
    public final ImageView imageView;
    public final TextView textView;
    public final View rootView;

    public static ConstraintImageTextBinding bind(View view) {
        // resId moves ahead before each lookup, so a null result leaves it on the id that failed,
        // and the message below names that id.
        int resId = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) b_2.j(view, R.id.constraintLayout);

        if (constraintLayout != null) {
            resId = R.id.imageView;
            ImageView imageView = (ImageView) b_2.j(view, R.id.imageView);
            if (imageView != null) {
                resId = R.id.textView;
                TextView textView = (TextView) b_2.j(view, R.id.textView);

                if (textView != null ) {
                    resId = R.id.view;
                    // The constraint layout and this view are checked only for presence and are
                    // not stored.
                    View viewInChildren = b_2.j(view, R.id.view);
                    if (viewInChildren != null) {
                        // The root is the view passed in, uncast, so any view type works as root.
                        return new ConstraintImageTextBinding(view, imageView, textView);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ConstraintImageTextBinding(View view, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
