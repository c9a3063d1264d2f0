/*
 * Defers a call to one of two ChatMessageComposables row functions, chosen by kind, as a Kotlin
 * Function2 of a composer and an Integer. The stored image message, item list, modifier and action
 * are passed unchanged in both branches.
 */
package app.messaging.thread;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final int kind;
    public final chat.ImageMessage viewModel;
    public final List items;
    public final ui.ModifierElement content;
    public final Function2 action;

    // The first argument is not used.
    public ContentLambda(int n, int kind, chat.ImageMessage messageContentViewModel, ui.ModifierElement modifier, List list, Function2 function2) {
        this.kind = kind;
        this.viewModel = messageContentViewModel;
        this.items = list;
        this.content = modifier;
        this.action = function2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 falls through the empty case to MessageRow below, and any other kind, such as 1,
        // runs WeightedMessageRow.
        switch (this.kind) {
            default: {
                runtime.Composer composer = (runtime.Composer) p0;
                ((Integer) p1).intValue();
                // Both branches use a fixed mask of 1 and a trailing 0, so no change mask from the
                // caller is kept.
                int changed = runtime.ComposeUpdater.updateChangedFlags(1);
                ChatMessageComposables.WeightedMessageRow(this.viewModel, this.items, this.content, this.action, composer, changed, 0);
                return Unit.INSTANCE;
            }
            case 0:
        }
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        int changed = runtime.ComposeUpdater.updateChangedFlags(1);
        ChatMessageComposables.MessageRow(this.viewModel, this.items, this.content, this.action, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
