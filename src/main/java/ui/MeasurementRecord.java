package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;

/**
 * Material text as the compiled composables call it from Java; the same text as
 * {@link material.MeasurementRecord#Text}, named here for code that refers to it by this name.
 */
public final class MeasurementRecord {

    private MeasurementRecord() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        material.MeasurementRecord.Text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
