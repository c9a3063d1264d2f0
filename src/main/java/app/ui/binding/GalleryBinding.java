/*
 * Inflates the media strip layout into its MediaStripView, then binds the thumbnail container and
 * the empty-state row, wrapping the row in a CheckableRowBinding of kind 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.gallery2.MediaStripView;
import it.mivenia.android.R;

import H2.a_2;

public final class GalleryBinding implements a_2 {
    public final MediaStripView root;
    public final CheckableRowBinding emptyState;
    public final LinearLayout container;

    public GalleryBinding(MediaStripView root, LinearLayout container, CheckableRowBinding emptyState) {
        this.root = root;
        this.container = container;
        this.emptyState = emptyState;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates the media strip layout (a merge) into parent, the MediaStripView, and binds its
     * thumbnail container and the row below it; a missing view throws.
     */
    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout is inflated into it and it is later cast to
        // MediaStripView; a null parent fails here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the layout's views become the
        // parent's children, and the lookups below search the parent.
        inflater.inflate(R.layout.view_media_strip, parent);
        // id follows the lookup in progress, so a null result leaves it on the absent view's id
        // for the message below.
        int id = R.id.container;
        LinearLayout container = parent.findViewById(id);
        if (container != null) {
            id = R.id.empty_state;
            View emptyState = parent.findViewById(id);
            if (emptyState != null) {
                // The root is the parent itself; a parent that is not a MediaStripView throws
                // ClassCastException here.
                return new GalleryBinding((MediaStripView) parent, container, new CheckableRowBinding(emptyState, 1));
            }
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
