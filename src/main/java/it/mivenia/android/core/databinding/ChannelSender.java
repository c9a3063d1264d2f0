/*
 * Binds the views of a saved search row, either by inflating item_recent_search through inflate or
 * by taking an already inflated row through bind. bind looks up each required child by id in a
 * fixed order: container, image, stub, title, date, notification switch, then edit-or-delete. It
 * builds the binding only when all seven are found, and otherwise throws for the first one
 * missing. The constructor sets every field once, and none changes after, so a binding always
 * describes one row.
 */
package it.mivenia.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of a saved search row (item_recent_search): the map preview container with the search
 * image and the map stub, the title and date, the notification switch and the edit-or-delete
 * button.
 */
public final class ChannelSender implements ViewBinding {
    public final LinearLayout rootView;
    /** The row itself; clicks on it open the search. */
    public final LinearLayout searchListItemRootView;
    public final FrameLayout recentSearchMapImageContainer;
    public final ImageView recentSearchImage;
    public final ViewStub staticImageViewStub;
    public final TextView recentSearchTitle;
    public final TextView searchDate;
    public final ImageView imageViewRealTimeNotificationPushSwitch;
    public final ImageView imageViewEditOrDelete;

    public ChannelSender(LinearLayout rootView, FrameLayout recentSearchMapImageContainer,
            ImageView recentSearchImage, ViewStub staticImageViewStub, TextView recentSearchTitle,
            TextView searchDate, ImageView imageViewRealTimeNotificationPushSwitch,
            ImageView imageViewEditOrDelete) {
        this.rootView = rootView;
        // Points at the same LinearLayout as rootView, so a listener set through either acts on
        // the one row.
        this.searchListItemRootView = rootView;
        this.recentSearchMapImageContainer = recentSearchMapImageContainer;
        this.recentSearchImage = recentSearchImage;
        this.staticImageViewStub = staticImageViewStub;
        this.recentSearchTitle = recentSearchTitle;
        this.searchDate = searchDate;
        this.imageViewRealTimeNotificationPushSwitch = imageViewRealTimeNotificationPushSwitch;
        this.imageViewEditOrDelete = imageViewEditOrDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the row into parent, attaching it when attachToParent is set. */
    public static ChannelSender inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the row itself rather than
        // parent, so bind always receives the row's root; attaching is then done by hand.
        View root = inflater.inflate(R.layout.item_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the inflated row; a missing view fails with its id.
     */
    public static ChannelSender bind(View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the chain falls
        // through with id still naming that view; for example, a missing searchDate leaves id at
        // R.id.searchDate, and the exception names it.
        int id = R.id.recentSearchMapImageContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.recentSearchImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.staticImageViewStub;
                ViewStub stub = ViewBindings.findChildViewById(rootView, id);
                if (stub != null) {
                    id = R.id.recentSearchTitle;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.searchDate;
                        TextView date = ViewBindings.findChildViewById(rootView, id);
                        if (date != null) {
                            id = R.id.imageViewRealTimeNotificationPushSwitch;
                            ImageView notificationSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (notificationSwitch != null) {
                                id = R.id.imageViewEditOrDelete;
                                ImageView editOrDelete = ViewBindings.findChildViewById(rootView, id);
                                if (editOrDelete != null) {
                                    // Every lookup found its view; the cast requires rootView to
                                    // be a LinearLayout and throws ClassCastException otherwise.
                                    return new ChannelSender((LinearLayout) rootView, container, image,
                                            stub, title, date, notificationSwitch, editOrDelete);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // first missing view, and the NullPointerException ends the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
