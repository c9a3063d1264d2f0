/*
 * View holder for a material card that keeps a click callback and registers a click listener on
 * the card once, when the holder is created.
 */
package agency.detail;

import androidx.recyclerview.widget.H0_2;

import app.filter.ClickHandler;
import app.ui.binding.MaterialCardBinding;

import kotlin.jvm.functions.Function0;

public final class ClickableViewHolder extends H0_2 {

    public final Function0 onClick;

    public ClickableViewHolder(MaterialCardBinding materialCardBinding, Function0 function0) {
        super(materialCardBinding.cardView);
        this.onClick = function0;
        materialCardBinding.cardView.setOnClickListener(new ClickHandler(this, 27));
    }
}
