package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of an ad card in a list: the overlay drawn over a disabled ad's image and the status
 * badge that says why it is disabled.
 */
public final class AdItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /** Covers the card's image while the ad is disabled. */
    @NonNull
    public final View overlay;
    /** The status badge. */
    @NonNull
    public final StatusBadgeBinding statusBadge;

    public AdItemBinding(@NonNull View rootView, @NonNull View overlay, @NonNull StatusBadgeBinding statusBadge) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.statusBadge = statusBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
