/*
 * View holder for a PolymorphicBinding whose root view must be a MaterialCardView; otherwise the
 * cast in the constructor throws.
 */
package app.pages;

import app.ui.binding.PolymorphicBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.H0_2;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends H0_2 {

    @NonNull
    public final PolymorphicBinding binding;

    public CardViewHolder(@NonNull PolymorphicBinding binding) {
        super((MaterialCardView) binding.getRoot());
        this.binding = binding;
    }
}
