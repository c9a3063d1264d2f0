package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the map preview of a search area: the frame the map fragment is placed in.
 */
public final class MapPreviewBinding implements ViewBinding {
    private final View rootView;

    /** Holds the map fragment; shown only while there is a location to show. */
    public final FrameLayout container;

    private MapPreviewBinding(View rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MapPreviewBinding bind(View rootView) {
        int id = R.id.mapContainer;
        FrameLayout container = rootView.findViewById(id);
        if (container != null) {
            return new MapPreviewBinding(rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
