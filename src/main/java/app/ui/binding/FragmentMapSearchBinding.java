package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the map search screen: the filters, the zoom buttons, the loader and the user location text.
 */
public final class FragmentMapSearchBinding implements ViewBinding {
    private final MotionLayout rootView;

    public final MaterialButton buttonFiltersList;

    public final RecyclerView filterList;

    public final ContentLoadingProgressBar loader;

    public final FloatingActionButton buttonZoomIn;

    public final FloatingActionButton buttonZoomOut;

    public final MotionLayout motionLayout;

    public final TextView textViewFullUserLocation;

    public FragmentMapSearchBinding(MotionLayout rootView, MaterialButton buttonFiltersList,
            RecyclerView filterList, ContentLoadingProgressBar loader, FloatingActionButton buttonZoomIn,
            FloatingActionButton buttonZoomOut, MotionLayout motionLayout,
            TextView textViewFullUserLocation) {
        this.rootView = rootView;
        this.buttonFiltersList = buttonFiltersList;
        this.filterList = filterList;
        this.loader = loader;
        this.buttonZoomIn = buttonZoomIn;
        this.buttonZoomOut = buttonZoomOut;
        this.motionLayout = motionLayout;
        this.textViewFullUserLocation = textViewFullUserLocation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
