package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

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

    /**
     * Binds the map search layout whose root is {@code rootView}, a MotionLayout; throws naming the
     * first required view that is missing.
     */
    public static FragmentMapSearchBinding bind(View rootView) {
        int id = R.id.button_filter;
        MaterialButton buttonFiltersList = ViewBindings.findChildViewById(rootView, id);
        if (buttonFiltersList != null) {
            id = R.id.filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList != null) {
                id = R.id.loader;
                ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                if (loader != null) {
                    id = R.id.button_zoom_in;
                    FloatingActionButton buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
                    if (buttonZoomIn != null) {
                        id = R.id.button_zoom_out;
                        FloatingActionButton buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
                        if (buttonZoomOut != null) {
                            id = R.id.textView_full_user_location;
                            TextView textViewFullUserLocation = ViewBindings.findChildViewById(rootView, id);
                            if (textViewFullUserLocation != null) {
                                MotionLayout motionLayout = (MotionLayout) rootView;
                                return new FragmentMapSearchBinding(motionLayout, buttonFiltersList, filterList, loader,
                                        buttonZoomIn, buttonZoomOut, motionLayout, textViewFullUserLocation);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /*
     * The views the map search screen and its collectors drive besides the ones bound above,
     * looked up in the bound layout when first asked for. Ids that the generated R does not hold
     * yet are found by name.
     */

    /** The loader, under the name the map search screen uses. */
    public ContentLoadingProgressBar getProgressBar() {
        return loader;
    }

    /** The filters button, under the name the map search screen uses. */
    public MaterialButton getButtonFilter() {
        return buttonFiltersList;
    }

    /** The container the ads carousel slides in. */
    public View getCarouselContainer() {
        return rootView.findViewById(R.id.carousel_container);
    }

    /** The ads carousel under the map. */
    public RecyclerView getCarousel() {
        return rootView.findViewById(R.id.carousel);
    }

    /** The action of the search popup. */
    public View getPopupAction() {
        return rootView.findViewById(R.id.popup_action);
    }

    /** The search popup. */
    public View getPopupContainer() {
        return rootView.findViewById(R.id.popup_container);
    }

    /** The button that searches the area the map shows. */
    public View getButtonSearchOnThisArea() {
        return rootView.findViewById(R.id.button_search_on_this_area);
    }

    /** The banner that slides down over the map. */
    public TextView getBannerText() {
        return rootView.findViewById(R.id.banner_text);
    }

    /** The button that centres the map on the user's location. */
    public View getCursor() {
        return rootView.findViewById(R.id.cursor);
    }

    /** The button that searches again. */
    public View getRefresh() {
        return rootView.findViewById(R.id.refresh);
    }

    /** The handle that expands or collapses the carousel. */
    public View getHandle() {
        return rootView.findViewById(R.id.handle);
    }

    /** The button that resets the map to the user's location. */
    public MaterialButton getButtonResetUserLocation() {
        return rootView.findViewById(R.id.button_reset_user_location);
    }

}
