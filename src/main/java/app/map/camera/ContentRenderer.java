/*
 * Renders the stored content lambda through BundleUtils.provideContentColor with the stored color.
 * It passes along the composer it receives and a changed value computed by U.d_2.E(3073), then
 * returns Unit.
 */
package app.map.camera;

import androidx.compose.runtime.Composer;

import c0.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sensor.BundleUtils;

public final class ContentRenderer implements Function2 {
    public final long color;
    public final b_2 content;
    
    public ContentRenderer(long color, b_2 content, int changedFlags) {
        this.color = color;
        this.content = content;
    }
    
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedValue = U.d_2.E(3073);
        BundleUtils.provideContentColor(this.color, (Function2) this.content, composer, changedValue);
        return Unit.INSTANCE;
    }
}
