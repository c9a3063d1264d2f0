package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import it.mivenia.android.search.presentation.CardLayout;
import it.mivenia.android.widget.FormTextInputEditText;
import it.mivenia.android.widget.FormTextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the edit search screen: the alerts, locality, preview and name cards, the name and filters inputs, the summary and the toolbar.
 */
public final class FragmentEditSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardLayout alertsCardLayout;
    public final MaterialCardView editSearchAlertsContainer;
    /** Same as editSearchGeoLocalityContainer: the card the alert settings are shown in. */
    public final MaterialCardView alertsContainer;
    public final MaterialButton editSearchDelete;
    public final CardLayout editSearchGeoLocalityCardLayout;
    public final MaterialCardView editSearchGeoLocalityContainer;
    public final CardLayout editSearchPreviewCardLayout;
    public final MaterialCardView editSearchPreviewContainer;
    public final CardLayout editSearchNameCardLayout;
    public final MaterialCardView editSearchNameContainer;
    public final FormTextInputEditText textInputEditTextSearchName;
    public final FormTextInputLayout searchFiltersTextInputField;

    /** The name field's layout, which shows the name errors; the same view as {@link #searchFiltersTextInputField}. */
    public final FormTextInputLayout nameInputLayout;

    /** The active search card; the same view as {@link #alertsCardLayout}, whose body is the active search section. */
    public final CardLayout activeSearchCard;

    /** The container of the active search card; the same view as {@link #editSearchAlertsContainer}. */
    public final MaterialCardView activeSearchContainer;

    /** The locality card, with the searched place and its map; the same view as {@link #editSearchPreviewCardLayout}. */
    public final CardLayout localityCard;

    /** The container of the locality card; the same view as {@link #editSearchPreviewContainer}. */
    public final MaterialCardView localityContainer;

    /** The filters card; the same view as {@link #editSearchNameCardLayout}. */
    public final CardLayout filtersCard;

    /** The container of the filters card; the same view as {@link #editSearchNameContainer}. */
    public final MaterialCardView filtersContainer;

    /** The text telling since when the search is saved; the same view as {@link #textViewSummaryDetail}. */
    public final TextView dateText;
    public final TextView textViewSummaryDetail;
    public final MaterialToolbar toolbar;

    public FragmentEditSearchBinding(ConstraintLayout rootView, CardLayout alertsCardLayout, MaterialCardView editSearchAlertsContainer, MaterialButton editSearchDelete, CardLayout editSearchGeoLocalityCardLayout, MaterialCardView editSearchGeoLocalityContainer, CardLayout editSearchPreviewCardLayout, MaterialCardView editSearchPreviewContainer, CardLayout editSearchNameCardLayout, MaterialCardView editSearchNameContainer, FormTextInputEditText textInputEditTextSearchName, FormTextInputLayout searchFiltersTextInputField, TextView textViewSummaryDetail, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.alertsCardLayout = alertsCardLayout;
        this.editSearchAlertsContainer = editSearchAlertsContainer;
        this.alertsContainer = editSearchGeoLocalityContainer;
        this.editSearchDelete = editSearchDelete;
        this.editSearchGeoLocalityCardLayout = editSearchGeoLocalityCardLayout;
        this.editSearchGeoLocalityContainer = editSearchGeoLocalityContainer;
        this.editSearchPreviewCardLayout = editSearchPreviewCardLayout;
        this.editSearchPreviewContainer = editSearchPreviewContainer;
        this.editSearchNameCardLayout = editSearchNameCardLayout;
        this.editSearchNameContainer = editSearchNameContainer;
        this.textInputEditTextSearchName = textInputEditTextSearchName;
        this.searchFiltersTextInputField = searchFiltersTextInputField;
        this.nameInputLayout = searchFiltersTextInputField;
        this.activeSearchCard = alertsCardLayout;
        this.activeSearchContainer = editSearchAlertsContainer;
        this.localityCard = editSearchPreviewCardLayout;
        this.localityContainer = editSearchPreviewContainer;
        this.filtersCard = editSearchNameCardLayout;
        this.filtersContainer = editSearchNameContainer;
        this.dateText = textViewSummaryDetail;
        this.textViewSummaryDetail = textViewSummaryDetail;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
