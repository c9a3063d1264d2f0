/*
 * Wraps the loading placeholder's frame and progress bar; FragmentTelviRoBinding builds one
 * through bind from its included loading view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the loading placeholder included in a screen: a progress indicator centred in a frame.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ProgressBar progress;

    private LoadingLayoutBinding(FrameLayout rootView, ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoadingLayoutBinding bind(View rootView) {
        // The only required child; if it is absent the NullPointerException carries this id's
        // resource name.
        int id = R.id.progress;
        ProgressBar progress = rootView.findViewById(id);
        if (progress != null) {
            // The root must be a FrameLayout, because the cast throws ClassCastException
            // otherwise.
            return new LoadingLayoutBinding((FrameLayout) rootView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
