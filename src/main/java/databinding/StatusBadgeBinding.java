package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the status badge shown on an ad card: the badge and its label. */
public final class StatusBadgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /** The status text. */
    @NonNull
    public final TextView label;

    public StatusBadgeBinding(@NonNull View rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
