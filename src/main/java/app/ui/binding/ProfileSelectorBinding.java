package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.R;

/**
 * Views of a profile selector row (layout profile_selector, a merge layout): the label, the value
 * and the badge, all children of the selector view itself.
 */
public final class ProfileSelectorBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView selectorLabel;
    @NonNull
    public final TextView selectorValue;
    @NonNull
    public final TextView badge;

    private ProfileSelectorBinding(@NonNull ViewGroup rootView, @NonNull TextView selectorLabel,
            @NonNull TextView selectorValue, @NonNull TextView badge) {
        this.rootView = rootView;
        this.selectorLabel = selectorLabel;
        this.selectorValue = selectorValue;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the row into parent, which becomes its root; the parent is required because the
     * layout has no root of its own.
     */
    @NonNull
    public static ProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.profile_selector, parent);
        return bind(parent);
    }

    /**
     * Binds the row's views inside rootView; a missing view throws, naming its id.
     */
    @NonNull
    public static ProfileSelectorBinding bind(@NonNull View rootView) {
        int id = R.id.selector_label;
        TextView selectorLabel = ViewBindings.findChildViewById(rootView, id);
        if (selectorLabel != null) {
            id = R.id.selector_value;
            TextView selectorValue = ViewBindings.findChildViewById(rootView, id);
            if (selectorValue != null) {
                id = R.id.badge;
                TextView badge = ViewBindings.findChildViewById(rootView, id);
                if (badge != null) {
                    return new ProfileSelectorBinding((ViewGroup) rootView, selectorLabel, selectorValue, badge);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
