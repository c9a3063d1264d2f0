/*
 * Holds a button binding for a RecyclerView row, using the binding's root ConstraintLayout as the
 * item view.
 */
package gallery;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdDetailButtonBinding;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final AdDetailButtonBinding binding;

    public GalleryViewHolder(AdDetailButtonBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
