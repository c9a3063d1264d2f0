/*
 * View holder for a PolymorphicBinding whose root must be a LinearLayout; otherwise the cast in
 * the constructor throws.
 */
package app.pages;

import app.ui.binding.PolymorphicBinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.H0_2;

public final class LinearViewHolder extends H0_2 {

    @NonNull
    public final PolymorphicBinding binding;

    public LinearViewHolder(@NonNull PolymorphicBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
