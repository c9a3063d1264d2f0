/*
 * Text span that draws with a brush-derived shader and a fixed alpha. The shader is held as
 * derived state built around a callback bound to this span, and sizeState starts with no known
 * size. Each time the text paint is prepared, updateDrawState applies the alpha and then the
 * shader's current value.
 */
package text;

import runtime.ComposeUpdater;
import runtime.DerivedValue;
import runtime.EmptyMarker;
import runtime.MutableValue;
import runtime.CallbackWrapper;

import paint.TextPaintUtils;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import geometry.PackedSize;

import brushes.Group2;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final Group2 brush;
    public final DerivedValue shader;
    // packed NaN width and height: size not known yet
    public final MutableValue sizeState = new MutableValue(ComposeUpdater.mutableStateOf(new PackedSize(9205357640488583168L), EmptyMarker.instance));

    public ShaderTextStyle(Group2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.shader = new DerivedValue(ComposeUpdater.derivedStateOf(new CallbackWrapper(this, 21)));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintUtils.setAlpha(textPaint, this.alpha);
        // The shader is read from the derived state on every draw rather than stored in the span,
        // so each draw uses the value it currently yields.
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
