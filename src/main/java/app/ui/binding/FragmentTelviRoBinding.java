/*
 * Turns the inflated booking screen into one object holding typed references to its toolbar,
 * texts, lists, toggle buttons and loading placeholder. bind looks each child up by id in a fixed
 * order and stops at the first one that is absent. In that case it throws a NullPointerException
 * carrying that child's resource name; only when all are found does it call the private
 * constructor. The loading placeholder is found as a plain view and handed to
 * LoadingLayoutBinding.bind, which checks its own progress child. All fields are final and set
 * once, so a new view needs a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import it.mivenia.android.R;

/**
 * Binding of the visit booking screen: the dates and time slots lists, the in-person/remote toggle,
 * the book button and the loading placeholder shown until the content is ready.
 */
public final class FragmentTelviRoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as FrameLayout because bind casts the
     * root to that type.
     */
    private final FrameLayout rootView;

    public final MaterialToolbar toolbar;

    public final LinearLayout button;

    public final TextView title;

    public final LinearLayout groupContent;

    public final RecyclerView bookingDatesList;

    public final MaterialButtonToggleGroup toggleGroup;

    public final MaterialButton inPersonButton;

    public final MaterialButton remoteButton;

    public final RecyclerView timeSlotsList;

    /**
     * A nested binding over the included placeholder, not a view; its root and progress bar are
     * reached through it.
     */
    public final LoadingLayoutBinding loadingLayout;

    /**
     * Private so that every instance comes from bind, which has already checked that no argument
     * is null.
     */
    private FragmentTelviRoBinding(FrameLayout rootView, MaterialToolbar toolbar, LinearLayout button,
            TextView title, LinearLayout groupContent, RecyclerView bookingDatesList,
            MaterialButtonToggleGroup toggleGroup, MaterialButton inPersonButton,
            MaterialButton remoteButton, RecyclerView timeSlotsList, LoadingLayoutBinding loadingLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.button = button;
        this.title = title;
        this.groupContent = groupContent;
        this.bookingDatesList = bookingDatesList;
        this.toggleGroup = toggleGroup;
        this.inPersonButton = inPersonButton;
        this.remoteButton = remoteButton;
        this.timeSlotsList = timeSlotsList;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTelviRoBinding bind(View rootView) {
        // id always holds the last id looked up, so after a failed check control falls to the
        // shared throw at the end with the right id; for example, if the toggle group is absent
        // the chain stops at that check and the message names the toggle group id.
        int id = 0;
        id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.button;
            LinearLayout button = rootView.findViewById(id);
            if (button != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.group_content;
                    LinearLayout groupContent = rootView.findViewById(id);
                    if (groupContent != null) {
                        id = R.id.booking_dates_list;
                        RecyclerView bookingDatesList = rootView.findViewById(id);
                        if (bookingDatesList != null) {
                            id = R.id.toggle_group;
                            MaterialButtonToggleGroup toggleGroup = rootView.findViewById(id);
                            if (toggleGroup != null) {
                                id = R.id.in_person_button;
                                MaterialButton inPersonButton = rootView.findViewById(id);
                                if (inPersonButton != null) {
                                    id = R.id.remote_button;
                                    MaterialButton remoteButton = rootView.findViewById(id);
                                    if (remoteButton != null) {
                                        id = R.id.time_slots_list;
                                        RecyclerView timeSlotsList = rootView.findViewById(id);
                                        if (timeSlotsList != null) {
                                            id = R.id.loading_layout;
                                            // Typed only as View because its children, not its
                                            // type, are checked, and LoadingLayoutBinding.bind
                                            // does that check.
                                            View loadingView = rootView.findViewById(id);
                                            if (loadingView != null) {
                                                // This call throws its own exception if the
                                                // placeholder lacks a progress bar or is not a
                                                // FrameLayout.
                                                LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(loadingView);
                                                // The cast throws ClassCastException if the root is
                                                // not a FrameLayout, even when every child was
                                                // found.
                                                return new FragmentTelviRoBinding((FrameLayout) rootView, toolbar, button, title,
                                                        groupContent, bookingDatesList, toggleGroup, inPersonButton,
                                                        remoteButton, timeSlotsList, loadingLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
