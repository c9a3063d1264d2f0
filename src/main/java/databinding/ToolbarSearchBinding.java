/*
 * Binds the toolbar search layout, which is merged straight into a parent view group. It exposes
 * the toolbar, the search container with its icon, divider, input and clear button, and the
 * suggestions card and list. inflate adds the layout's views to the parent and then calls bind on
 * that parent, so the parent becomes the root. bind checks eight views in a fixed order and throws
 * on the first one missing. Unlike the registration bindings, it uses rootView.findViewById, which
 * can also match the root view itself, and its constructor is public.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import it.mivenia.android.R;

/**
 * Views of the toolbar search (toolbar_search_view, merged into its parent): the toolbar with the
 * search container, icon, divider, input and clear button, and the card of the suggestions list
 * below it.
 */
public final class ToolbarSearchBinding implements ViewBinding {
    /**
     * Typed as ViewGroup because the root is the parent the merged layout was inflated into; bind
     * casts to this type.
     */
    private final ViewGroup rootView;
    public final MaterialToolbar toolbar;
    public final View searchContainer;
    public final ImageView searchIcon;
    public final View iconDivider;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final MaterialCardView suggestionsCard;
    public final RecyclerView suggestionsList;

    public ToolbarSearchBinding(ViewGroup rootView, MaterialToolbar toolbar, View searchContainer, ImageView searchIcon,
            View iconDivider, EditText searchInput, ImageView clearButton, MaterialCardView suggestionsCard,
            RecyclerView suggestionsList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.iconDivider = iconDivider;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.suggestionsCard = suggestionsCard;
        this.suggestionsList = suggestionsList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the merged layout into parent, which becomes the root.
     */
    public static ToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so without a parent there is nothing to attach
        // its views to; the check throws before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why bind then
        // runs on parent rather than on the value inflate returns.
        inflater.inflate(R.layout.toolbar_search_view, parent);
        return bind(parent);
    }

    public static ToolbarSearchBinding bind(View rootView) {
        // id is updated before each lookup, so after a null result it holds the missing view's id.
        // For example, if everything up to the clear button is found but suggestions_card is not,
        // suggestions_list is never looked up and the message names suggestions_card.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.search_container;
            View searchContainer = rootView.findViewById(id);
            if (searchContainer != null) {
                id = R.id.search_icon;
                ImageView searchIcon = rootView.findViewById(id);
                if (searchIcon != null) {
                    id = R.id.icon_divider;
                    View iconDivider = rootView.findViewById(id);
                    if (iconDivider != null) {
                        id = R.id.search_input;
                        EditText searchInput = rootView.findViewById(id);
                        if (searchInput != null) {
                            id = R.id.clear_button;
                            ImageView clearButton = rootView.findViewById(id);
                            if (clearButton != null) {
                                id = R.id.suggestions_card;
                                MaterialCardView suggestionsCard = rootView.findViewById(id);
                                if (suggestionsCard != null) {
                                    id = R.id.suggestions_list;
                                    RecyclerView suggestionsList = rootView.findViewById(id);
                                    if (suggestionsList != null) {
                                        // The cast throws ClassCastException when bind is called
                                        // directly with a root that is not a ViewGroup, but only
                                        // after all eight lookups have succeeded.
                                        return new ToolbarSearchBinding((ViewGroup) rootView, toolbar, searchContainer,
                                                searchIcon, iconDivider, searchInput, clearButton, suggestionsCard,
                                                suggestionsList);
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
