/*
 * Finds the six views of the agency map screen among the children of an inflated root and keeps
 * them with that root. bind looks them up in a fixed order, toolbar first and the call item last,
 * and stops at the first one that is absent. It then throws a NullPointerException naming that
 * view's resource id. The private constructor is reached only once all six are found, and getRoot
 * hands the root back as a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import agency.map.AgencyContactItemsView;
import it.mivenia.android.R;

/**
 * Binding of the agency map screen (fragment_hilt): its toolbar, the close button, the agency's
 * address and advertiser card over the map with its call item, and the contact button's container.
 */
public final class AgencyMapLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View closeButton;

    @NonNull
    public final AgencyContactItemsView advertiserInfo;

    @NonNull
    public final View containerContactButton;

    @NonNull
    public final TextView agencyMapAddress;

    /** The contact item that calls the agency. */
    @NonNull
    public final View callButton;

    private AgencyMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull View closeButton, @NonNull AgencyContactItemsView advertiserInfo,
            @NonNull View containerContactButton, @NonNull TextView agencyMapAddress, @NonNull View callButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.advertiserInfo = advertiserInfo;
        this.containerContactButton = containerContactButton;
        this.agencyMapAddress = agencyMapAddress;
        this.callButton = callButton;
    }

    /**
     * Returns the narrower FrameLayout type, which holds because bind casts the root to
     * FrameLayout before building the binding.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated agency map layout; a missing view fails naming its id. */
    @NonNull
    public static AgencyMapLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a miss it still holds the id of the view
        // not found. For example, with the address present but no call item, the message names
        // agency_map_call_button.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.close_button;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.advertiser_info;
                AgencyContactItemsView advertiserInfo = ViewBindings.findChildViewById(rootView, id);
                if (advertiserInfo != null) {
                    id = R.id.container_contact_button;
                    View containerContactButton = ViewBindings.findChildViewById(rootView, id);
                    if (containerContactButton != null) {
                        id = R.id.agency_map_address;
                        TextView agencyMapAddress = ViewBindings.findChildViewById(rootView, id);
                        if (agencyMapAddress != null) {
                            id = R.id.agency_map_call_button;
                            View callButton = ViewBindings.findChildViewById(rootView, id);
                            if (callButton != null) {
                                // This cast needs rootView to be a FrameLayout. Any other root
                                // type fails here with a ClassCastException, and only after all
                                // six lookups have succeeded.
                                return new AgencyMapLayoutBinding((FrameLayout) rootView, toolbar, closeButton,
                                        advertiserInfo, containerContactButton, agencyMapAddress, callButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception says
        // which layout view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
