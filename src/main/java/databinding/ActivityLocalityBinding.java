package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import binding.ArgumentBundle;
import it.mivenia.android.R;

/**
 * Views of the locality selection screen (activity_locality): the frame its steps are shown in,
 * which is the root.
 */
public final class ActivityLocalityBinding implements ArgumentBundle {
    private final FrameLayout rootView;
    /** The frame the locality steps are added to; the same view as the root. */
    public final FrameLayout fragmentContainer;

    public ActivityLocalityBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLocalityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLocalityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_locality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocalityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frame = (FrameLayout) rootView;
        return new ActivityLocalityBinding(frame, frame);
    }
}
