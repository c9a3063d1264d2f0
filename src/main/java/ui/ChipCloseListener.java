package ui;

/**
 * Told by a {@link ChipTypefaceLoader} when the size of the text it measures may have changed
 * (a font arrived or failed), so the chip lays its text out again.
 */
public interface ChipCloseListener {

    /** The measured text is stale; measure and draw it again. */
    void onChanged();
}
