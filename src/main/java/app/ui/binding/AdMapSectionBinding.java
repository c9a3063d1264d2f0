package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView;

import H2.a_2;

/**
 * Binding for the map section. Its root is AdMapSectionView, and it keeps three buttons, a card, a
 * list, a ViewStub and a nested empty-state binding.
 */
public final class AdMapSectionBinding implements a_2 {
    public final AdMapSectionView mapSection;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final CardView cardView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewStub viewStub;
    public final CheckableRowBinding emptyState;

    /**
     * The parameter order differs from the field declarations, and several parameters share a type
     * (MaterialButton, TextView). Callers must keep to this exact order, because a swap compiles
     * but binds the wrong views.
     */
    public AdMapSectionBinding(AdMapSectionView mapSection, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, CardView cardView, TextView footerText, TextView subtitleText, ViewStub viewStub, CheckableRowBinding emptyState, LinearLayout container, RecyclerView recyclerView, TextView titleText) {
        this.mapSection = mapSection;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.cardView = cardView;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.viewStub = viewStub;
        this.emptyState = emptyState;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.mapSection;
    }
}
