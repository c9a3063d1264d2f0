/*
 * Receives typeface load results for two kinds of target. For kind 0 the target is a Chip: a
 * loaded typeface makes it re-set its text and then lay out and redraw, while a failure is
 * ignored. For every other kind the target is a ChipTypefaceLoader: its text is marked dirty and
 * its listener told, after any failure but only after loads that were not synchronous.
 */
package app.chip;

import android.graphics.Typeface;

import app.math2.PickerIntents;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import ui.ChipCloseListener;
import ui.ChipTypefaceLoader;

public final class ChipFontCallback
extends PickerIntents {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onStyleChanged(int code) {
    }

    @Override
    public final void onTypefaceFailed(int code) {
        switch (this.kind) {
            default: {
                ChipTypefaceLoader chipTypefaceLoader = (ChipTypefaceLoader)this.target;
                // A failure is handled like an asynchronous load: text marked dirty and the
                // listener notified.
                chipTypefaceLoader.textDirty = true;
                // When get() returns null there is no one to notify and the dirty flag alone
                // remains.
                ChipCloseListener listener = chipTypefaceLoader.listenerRef.get();
                if (listener == null) break;
                listener.onChanged();
                break;
            }
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            default: {
                // A synchronous load returns here without marking the text dirty or notifying
                // anyone.
                if (synchronous) return;
                ChipTypefaceLoader chipTypefaceLoader = (ChipTypefaceLoader)this.target;
                chipTypefaceLoader.textDirty = true;
                ChipCloseListener listener = chipTypefaceLoader.listenerRef.get();
                if (listener == null) return;
                listener.onChanged();
                return;
            }
            case 0: {
                Chip chip = (Chip)this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                // The drawable's text is preferred; the chip's current text is used only when the
                // drawable has none.
                chip.setText(chipDrawable.getText() != null ? chipDrawable.getText() : chip.getText());
                chip.requestLayout();
                chip.invalidate();
            }
        }
    }
}
