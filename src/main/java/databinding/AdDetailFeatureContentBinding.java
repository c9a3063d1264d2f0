package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * The content of an ad's main features section (layout ad_detail_feature_content): the column that
 * holds the key features, the other features and the show-all button.
 */
public final class AdDetailFeatureContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdDetailFeatureContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdDetailFeatureContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_detail_feature_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the section's column; the root must be the layout's LinearLayout, or the cast fails. */
    @NonNull
    public static AdDetailFeatureContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdDetailFeatureContentBinding((LinearLayout) rootView);
    }
}
