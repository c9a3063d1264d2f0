/*
 * Inflates and binds the agency map-marker bubble layout. The root must itself be a BubbleLayout,
 * and it is exposed both as getRoot and as bubbleLayout, next to the image found inside it.
 */
package it.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;
import it.mivenia.android.widget.bubble.BubbleLayout;

/**
 * Views of the agency bubble drawn as the agency's map marker (bubble_agency_map): the bubble,
 * which is the root, and the agency image inside it.
 */
public final class BubbleAgencyMapBinding implements ViewBinding {
    /**
     * The same object as bubbleLayout; bind passes the cast root for both.
     */
    private final BubbleLayout rootView;
    public final BubbleLayout bubbleLayout;
    public final ImageView imageView;

    public BubbleAgencyMapBinding(BubbleLayout rootView, BubbleLayout bubbleLayout, ImageView imageView) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.imageView = imageView;
    }

    @Override
    public BubbleLayout getRoot() {
        return rootView;
    }

    public static BubbleAgencyMapBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static BubbleAgencyMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so inflate returns the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.bubble_agency_map, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BubbleAgencyMapBinding bind(View rootView) {
        int id = R.id.image_view;
        ImageView imageView = rootView.findViewById(id);
        if (imageView != null) {
            // A root that is not a BubbleLayout fails with ClassCastException.
            BubbleLayout bubbleLayout = (BubbleLayout) rootView;
            return new BubbleAgencyMapBinding(bubbleLayout, bubbleLayout, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
