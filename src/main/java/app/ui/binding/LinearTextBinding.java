/*
 * Binds a loading view: a LinearLayout root that must contain an inner linearLayout, a
 * lottieLoader frame and a loadingText text. Only the root and the text are kept, with kind 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.mivenia.android.R;

import app.common.b_2;
import H2.a_2;

public final class LinearTextBinding implements a_2 {
    public final int kind;
    public final LinearLayout layout;
    public final TextView textView;

    public static LinearTextBinding bind(View view) {
        // resId is set before each lookup, so when one returns null the message names that id and
        // the later ids are skipped.
        int resId = R.id.linearLayout;
        LinearLayout linear = (LinearLayout) b_2.j(view, R.id.linearLayout);
        if (linear != null) {
            resId = R.id.lottieLoader;
            FrameLayout frame = (FrameLayout) b_2.j(view, R.id.lottieLoader);
            if (frame != null) {
                resId = R.id.loadingText;
                TextView text = (TextView) b_2.j(view, R.id.loadingText);
                if (text != null) {
                    // The root passed in is cast, not the inner linearLayout found by id; the
                    // frame and the inner layout are only checked for presence.
                    return new LinearTextBinding((LinearLayout) view, text, 1);
                }
            }
        }
        String name = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    public LinearTextBinding(LinearLayout linearLayout, TextView textView, int i) {
        this.kind = i;
        this.layout = linearLayout;
        this.textView = textView;
    }
}
