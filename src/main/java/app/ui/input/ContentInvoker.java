/*
 * Captures every argument of one AdMapper.a call and replays it when invoked with a Composer, so
 * the same composable can be called again later with identical inputs. The integer passed as the
 * second argument is unboxed but not used; the stored changed mask is used in its place.
 */
package app.ui.input;

import app.ads.AdMapper;
import app.ui.compose.ComposableLambda;
import app.ui.modifier.Modifier;
import app.ui.runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String subtitle;
    public final ComposableLambda content;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public ContentInvoker(String str, Function0 function0, Modifier modifier, String str2, ComposableLambda composableLambda, String str3, boolean z, boolean z2, int i, int i2) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.subtitle = str2;
        this.content = composableLambda;
        this.label = str3;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before conversion, so a stored mask of 6 becomes 7 and a
        // mask of 7 stays 7. defaults is passed through unchanged.
        int changedFlags = ComposeUpdater.E(this.changed | 1);
        AdMapper.a(this.text, this.onClick, this.modifier, this.subtitle, this.content, this.label, this.enabled, this.selected, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
