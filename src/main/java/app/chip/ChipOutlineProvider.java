/*
 * Supplies the chip's shadow outline by delegating to its ChipDrawable's outline.
 */
package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider
extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // Without a drawable the outline gets zero alpha, so the view casts no visible shadow.
        outline.setAlpha(0.0f);
    }
}
