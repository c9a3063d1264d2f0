/*
 * Replays a BundleUtils.LazyItemList call as a Kotlin Function2 of a composer and an Integer. It
 * passes the stored list state, message, enabled flag, modifier, footer and both item callbacks.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListLambda implements Function2 {

    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final chat.ContentMessage message;
    public final boolean isEnabled;
    /**
     * content holds the ModifierElement argument, and footer holds the Function2 passed in the
     * fifth slot.
     */
    public final ui.ModifierElement content;
    public final Function2 footer;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final int changed;
    public final int flags;

    public LazyListLambda(androidx.compose.foundation.lazy.LazyListState listState, chat.ContentMessage contentMessage, boolean bl, ui.ModifierElement modifier, Function2 function2, Function1 function1, Function1 function12, int n2, int n3) {
        this.listState = listState;
        this.message = contentMessage;
        this.isEnabled = bl;
        this.content = modifier;
        this.footer = function2;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.changed = n2;
        this.flags = n3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Only changed is reworked: it gains its low bit before updateChangedFlags, so 2 becomes
        // 3, while flags goes to LazyItemList as its last argument untouched.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onItemLongClick;
        sensor.BundleUtils.LazyItemList(this.listState, this.message, this.isEnabled, this.content, this.footer, this.onItemClick, function1, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
