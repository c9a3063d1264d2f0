/*
 * Binds the save search sheet from an inflated layout. bind looks up eight required views under
 * rootView, one after another, and binds the map preview include into its own nested binding. It
 * passes everything to the private constructor, and the first missing view ends it with a
 * NullPointerException naming that view's id. The constructor also exposes the name layout a
 * second time under its FormTextInputLayout type.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.mivenia.android.R;
import it.mivenia.android.search.presentation.CardLayout;

/**
 * Binding of the save search sheet: the search name, the map preview of the search area, the
 * active search and alerts cards and the save button, all inside one scroll view.
 */
public final class FragmentSaveSearchBinding implements ViewBinding {
    private final View rootView;

    public final TextInputLayout inputName;

    /** The name field's layout, which shows the name errors; the same view as {@link #inputName}. */
    public final it.mivenia.android.widget.FormTextInputLayout nameInputLayout;

    public final CardLayout<?, ?> activeSearchCard;

    public final CardLayout<?, ?> alertsCard;

    public final MaterialButton saveButton;

    /** The text field inside inputName. */
    public final TextInputEditText searchNameInput;

    public final NestedScrollView scrollView;

    /** The block holding the active search card, hidden when the search cannot be made active. */
    public final View activeSearchCardContainer;

    /** The map of the search area. */
    public final MapPreviewBinding mapPreview;

    private FragmentSaveSearchBinding(View rootView, TextInputLayout inputName, CardLayout<?, ?> activeSearchCard,
            CardLayout<?, ?> alertsCard, MaterialButton saveButton, TextInputEditText searchNameInput,
            NestedScrollView scrollView, View activeSearchCardContainer, MapPreviewBinding mapPreview) {
        this.rootView = rootView;
        this.inputName = inputName;
        // The cast needs the input_name view to be a FormTextInputLayout; any other
        // TextInputLayout makes the constructor, and so bind, throw ClassCastException.
        this.nameInputLayout = (it.mivenia.android.widget.FormTextInputLayout) inputName;
        this.activeSearchCard = activeSearchCard;
        this.alertsCard = alertsCard;
        this.saveButton = saveButton;
        this.searchNameInput = searchNameInput;
        this.scrollView = scrollView;
        this.activeSearchCardContainer = activeSearchCardContainer;
        this.mapPreview = mapPreview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each view is looked up only once the one before it was found, so id keeps the id of the
     * first missing view when control falls through to the throw.
     */
    public static FragmentSaveSearchBinding bind(View rootView) {
        int id = R.id.input_name;
        TextInputLayout inputName = rootView.findViewById(id);
        if (inputName != null) {
            id = R.id.active_search_card;
            // The card's type arguments are wildcards because the lookup cannot tell them, so
            // callers only see CardLayout<?, ?>.
            CardLayout<?, ?> activeSearchCard = rootView.findViewById(id);
            if (activeSearchCard != null) {
                id = R.id.alerts_card;
                CardLayout<?, ?> alertsCard = rootView.findViewById(id);
                if (alertsCard != null) {
                    id = R.id.save_button;
                    MaterialButton saveButton = rootView.findViewById(id);
                    if (saveButton != null) {
                        // The name text field is looked up from rootView rather than inside
                        // inputName, so it is found wherever it sits in the layout.
                        id = R.id.search_name_input;
                        TextInputEditText searchNameInput = rootView.findViewById(id);
                        if (searchNameInput != null) {
                            id = R.id.scroll_view;
                            NestedScrollView scrollView = rootView.findViewById(id);
                            if (scrollView != null) {
                                id = R.id.active_search_card_container;
                                View activeSearchCardContainer = rootView.findViewById(id);
                                if (activeSearchCardContainer != null) {
                                    // Here only the presence of the include's root is checked;
                                    // MapPreviewBinding.bind then makes the nested binding from
                                    // that view.
                                    id = R.id.map_preview;
                                    View mapPreviewView = rootView.findViewById(id);
                                    if (mapPreviewView != null) {
                                        MapPreviewBinding mapPreview = MapPreviewBinding.bind(mapPreviewView);
                                        return new FragmentSaveSearchBinding(rootView, inputName, activeSearchCard,
                                                alertsCard, saveButton, searchNameInput, scrollView,
                                                activeSearchCardContainer, mapPreview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, when every view up to the scroll view is
        // found but active_search_card_container is not, the message names
        // active_search_card_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
