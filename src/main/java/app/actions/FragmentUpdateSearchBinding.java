/*
 * Holds the views of the save/update search sheet: bind looks each one up by id in the inflated
 * layout's root, and the fragment then reads them through final fields that are set once in the
 * constructor. The root view is stored twice, as rootView and as scrollView, and getRoot hands it
 * back to the fragment that shows the sheet.
 */
package app.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;
import it.mivenia.android.search.presentation.CardLayout;

/**
 * Views of the save/update search sheet (fragment_update_search). searchName and nameInput are the
 * same name field: the sheet's collectors read it under the first name, its listeners under the
 * second.
 */
public final class FragmentUpdateSearchBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot; it is the scrolling container of the whole
     * sheet.
     */
    public final NestedScrollView rootView;
    public final NestedScrollView scrollView;
    public final ImageButton closeButton;
    public final it.mivenia.android.widget.FormTextInputLayout nameInputLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText searchName;
    public final LinearLayout card;
    public final SearchSummaryView summaryView;
    /**
     * The two anchors are typed as plain View, so no cast is made for them and any view type in
     * the layout binds.
     */
    public final View scrollAnchor;
    public final FrameLayout activeSearch;
    public final CardLayout<?, ?> activeSearchCard;
    public final FrameLayout alerts;
    public final CardLayout<?, ?> alertsCard;
    public final MaterialButton updateButton;
    public final MaterialButton saveSearchButton;
    public final View bottomAnchor;

    public FragmentUpdateSearchBinding(NestedScrollView rootView, ImageButton closeButton,
            it.mivenia.android.widget.FormTextInputLayout nameInputLayout, TextInputEditText nameInput, LinearLayout card,
            SearchSummaryView summaryView, View scrollAnchor, FrameLayout activeSearch,
            CardLayout<?, ?> activeSearchCard, FrameLayout alerts, CardLayout<?, ?> alertsCard,
            MaterialButton updateButton, MaterialButton saveSearchButton, View bottomAnchor) {
        this.rootView = rootView;
        // The root is itself the scrolling container, so scrollView and rootView are the same
        // object, and scrolling one scrolls the other.
        this.scrollView = rootView;
        this.closeButton = closeButton;
        this.nameInputLayout = nameInputLayout;
        this.nameInput = nameInput;
        this.searchName = nameInput;
        this.card = card;
        this.summaryView = summaryView;
        this.scrollAnchor = scrollAnchor;
        this.activeSearch = activeSearch;
        this.activeSearchCard = activeSearchCard;
        this.alerts = alerts;
        this.alertsCard = alertsCard;
        this.updateButton = updateButton;
        this.saveSearchButton = saveSearchButton;
        this.bottomAnchor = bottomAnchor;
    }

    /**
     * Binds an inflated fragment_update_search layout; the root must be the layout's
     * NestedScrollView, or the cast fails.
     */
    public static FragmentUpdateSearchBinding bind(View rootView) {
        // Fails at once with the argument's name; without this, the cast below would let a null
        // root through, and the failure would only come later, from findViewById.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // findViewById gives null for an id the layout does not have, and nothing here checks
        // that, so such a field is null. A view of that id with another type fails its cast with a
        // ClassCastException.
        return new FragmentUpdateSearchBinding(
                (NestedScrollView) rootView,
                (ImageButton) rootView.findViewById(R.id.closeButton),
                (it.mivenia.android.widget.FormTextInputLayout) rootView.findViewById(R.id.nameInputLayout),
                (TextInputEditText) rootView.findViewById(R.id.nameInput),
                (LinearLayout) rootView.findViewById(R.id.card),
                (SearchSummaryView) rootView.findViewById(R.id.summaryView),
                rootView.findViewById(R.id.scrollAnchor),
                (FrameLayout) rootView.findViewById(R.id.activeSearch),
                (CardLayout<?, ?>) rootView.findViewById(R.id.activeSearchCard),
                (FrameLayout) rootView.findViewById(R.id.alerts),
                (CardLayout<?, ?>) rootView.findViewById(R.id.alertsCard),
                (MaterialButton) rootView.findViewById(R.id.updateButton),
                (MaterialButton) rootView.findViewById(R.id.saveSearchButton),
                rootView.findViewById(R.id.bottomAnchor));
    }

    /**
     * Returns the NestedScrollView passed to bind, the same view as scrollView.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
