package ui;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Measures the text a chip draws itself and keeps the width until the text is marked dirty; a
 * font callback marks it dirty when a typeface arrives and tells the listener, which is held
 * weakly so the loader never keeps a chip alive.
 */
public class ChipTypefaceLoader {

    /** The paint the text is measured and drawn with. */
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** Whether the text must be measured again before its width is read. */
    public boolean textDirty = true;

    /** Who is told when the text must be measured again. */
    public WeakReference<ChipCloseListener> listenerRef = new WeakReference<>(null);

    private float textWidth;

    public ChipTypefaceLoader(ChipCloseListener listener) {
        setListener(listener);
    }

    /** Tells {@code listener}, from now on, when the text must be measured again. */
    public void setListener(ChipCloseListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /** The width of {@code text} in {@link #textPaint}, measured again only when dirty. */
    public float getTextWidth(String text) {
        if (!textDirty) {
            return textWidth;
        }
        textWidth = text == null ? 0f : textPaint.measureText(text, 0, text.length());
        textDirty = false;
        return textWidth;
    }
}
