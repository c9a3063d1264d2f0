/*
 * Collects the views of the draw-around-point map screen from an inflated layout. bind checks the
 * root, then finds each required view by id in a fixed order, stopping at the first absent one,
 * and hands all of them to the constructor. The constructor stores them, putting the single travel
 * mode tabs view into both tabs and travelTimesTabs. getRoot returns the root typed as
 * ConstraintLayout, so callers need no cast.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.map.draw.DistanceBarView;
import app.map.draw.TravelModeTabsView;
import it.mivenia.android.R;

/**
 * Views of the screen that draws an area around a point on the map
 * (fragment_draw_around_point_on_map): the travel mode tabs, the distance bar and the controls
 * container under the map, the location, done and confirm buttons, the loader and the guideline
 * the messages are anchored to. tabs and travelTimesTabs are the same view, under the two names
 * the screen's code reads.
 */
public final class FragmentDrawAroundPointOnMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buttonConfirm;
    public final MaterialButton buttonDone;
    public final MaterialButton buttonMyLocation;
    public final View contentLoader;
    public final View controlsContainer;
    public final DistanceBarView distanceBar;
    public final Guideline guideline;
    public final TravelModeTabsView tabs;
    public final TravelModeTabsView travelTimesTabs;

    /**
     * There is no separate tabs parameter: travelTimesTabs fills both fields, so they always refer
     * to the same object.
     */
    public FragmentDrawAroundPointOnMapBinding(ConstraintLayout rootView, MaterialButton buttonConfirm, MaterialButton buttonDone, MaterialButton buttonMyLocation, View contentLoader, View controlsContainer, DistanceBarView distanceBar, Guideline guideline, TravelModeTabsView travelTimesTabs) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.buttonDone = buttonDone;
        this.buttonMyLocation = buttonMyLocation;
        this.contentLoader = contentLoader;
        this.controlsContainer = controlsContainer;
        this.distanceBar = distanceBar;
        this.guideline = guideline;
        this.tabs = travelTimesTabs;
        this.travelTimesTabs = travelTimesTabs;
    }

    /**
     * Binds an inflated fragment_draw_around_point_on_map layout; like generated bindings, a view
     * missing from the layout ends in a NullPointerException naming its id.
     */
    public static FragmentDrawAroundPointOnMapBinding bind(View rootView) {
        // A null root is rejected up front with its own message, because the error path below
        // calls rootView.getResources() and needs a root to name a missing id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Lookups go button_confirm, button_done, button_my_location, content_loader,
        // controls_container, distance_bar, guideline, travel_times_tabs. id is overwritten before
        // each one. If, say, distance_bar returns null, the method jumps to the throw with id
        // still set to distance_bar, and guideline and travel_times_tabs are never searched.
        int id = R.id.button_confirm;
        MaterialButton buttonConfirm = rootView.findViewById(id);
        if (buttonConfirm != null) {
            id = R.id.button_done;
            MaterialButton buttonDone = rootView.findViewById(id);
            if (buttonDone != null) {
                id = R.id.button_my_location;
                MaterialButton buttonMyLocation = rootView.findViewById(id);
                if (buttonMyLocation != null) {
                    id = R.id.content_loader;
                    View contentLoader = rootView.findViewById(id);
                    if (contentLoader != null) {
                        id = R.id.controls_container;
                        View controlsContainer = rootView.findViewById(id);
                        if (controlsContainer != null) {
                            id = R.id.distance_bar;
                            DistanceBarView distanceBar = rootView.findViewById(id);
                            if (distanceBar != null) {
                                id = R.id.guideline;
                                Guideline guideline = rootView.findViewById(id);
                                if (guideline != null) {
                                    id = R.id.travel_times_tabs;
                                    TravelModeTabsView travelTimesTabs = rootView.findViewById(id);
                                    if (travelTimesTabs != null) {
                                        // The root is cast to ConstraintLayout, so this bind suits
                                        // only a layout whose top view is one; any other root
                                        // throws ClassCastException.
                                        return new FragmentDrawAroundPointOnMapBinding((ConstraintLayout) rootView, buttonConfirm, buttonDone, buttonMyLocation, contentLoader, controlsContainer, distanceBar, guideline, travelTimesTabs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
