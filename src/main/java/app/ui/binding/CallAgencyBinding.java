/*
 * Inflates the call agency sheet and finds its overlay, bottom sheet and toolbar, failing at once
 * if any is absent. inflate never lets the inflater attach the view; it adds the root to the
 * parent itself when asked and then passes the root to bind. bind checks the three IDs in a fixed
 * order and builds the binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the call agency sheet: the dimmed overlay, the bottom sheet and its toolbar; the
 * container is the root.
 */
public final class CallAgencyBinding implements ViewBinding {
    public final ViewGroup container;

    public final View overlay;

    public final View bottomSheet;

    public final Toolbar toolbar;

    private CallAgencyBinding(ViewGroup container, View overlay, View bottomSheet, Toolbar toolbar) {
        this.container = container;
        this.overlay = overlay;
        this.bottomSheet = bottomSheet;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static CallAgencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallAgencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the addView below does it instead, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_call_agency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallAgencyBinding bind(View rootView) {
        int id = R.id.overlay;
        View overlay = rootView.findViewById(id);
        if (overlay != null) {
            id = R.id.bottom_sheet;
            View bottomSheet = rootView.findViewById(id);
            if (bottomSheet != null) {
                id = R.id.toolbar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    return new CallAgencyBinding((ViewGroup) rootView, overlay, bottomSheet, toolbar);
                }
            }
        }
        // id holds the last ID tried, so the message names the first view not found; with the
        // overlay present but no bottom sheet it names bottom_sheet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
