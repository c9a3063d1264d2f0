/*
 * Replays a ComposerUtils.ComposerIconButton call as a Kotlin Function2 of a composer and an
 * Integer, using a stored icon, click action, modifier and enabled flag.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    public final graphics.VectorIcon icon;
    public final Function0 onClick;
    public final ui.Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public DialogLambda(graphics.VectorIcon vectorIcon, Function0 function0, ui.Modifier modifier, boolean bl, int n2) {
        this.icon = vectorIcon;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = bl;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // The stored mask gets its low bit set before updateChangedFlags, so 6 becomes 7, and no
        // second mask is passed to ComposerIconButton.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        graphics.VectorIcon vectorIcon = this.icon;
        ui.Modifier modifier = this.modifier;
        boolean bl = this.enabled;
        app.messaging.compose.ComposerUtils.ComposerIconButton(vectorIcon, this.onClick, modifier, bl, composer, changed);
        return Unit.INSTANCE;
    }
}
