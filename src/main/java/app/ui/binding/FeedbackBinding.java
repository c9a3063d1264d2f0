/*
 * Holds the feedback sheet's Lottie animation, title and message views. Each is handed in through
 * the constructor and stored as given, with no lookup or check, and the FrameLayout root is
 * returned by getRoot as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the feedback bottom sheet: its animation, title and message.
 */
public final class FeedbackBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LottieAnimationView animation;

    public final TextView message;

    public final TextView title;

    public FeedbackBinding(FrameLayout rootView, LottieAnimationView animation, TextView message, TextView title) {
        this.rootView = rootView;
        this.animation = animation;
        this.message = message;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
