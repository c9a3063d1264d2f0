/*
 * Replays a ChatMessageComposables.MessageBubble call as a Kotlin Function2 of a composer and an
 * Integer. It stores a message, a modifier, padding values, a click action and a content lambda.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {

    public final chat.ContentMessage model;
    public final ui.Modifier modifier;
    /**
     * state carries the PaddingValues argument, which is passed third.
     */
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final Function0 onClick;
    /**
     * This field holds the content ComposableLambda, which invoke passes to MessageBubble as a
     * Function3.
     */
    public final composable.ComposableLambda composer;
    public final int changed;
    public final int flags;

    public RecomposeLambda(chat.ContentMessage messageContentViewModel, ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues paddingValues, Function0 function0, composable.ComposableLambda composableLambda, int n2, int n3) {
        this.model = messageContentViewModel;
        this.modifier = modifier;
        this.state = paddingValues;
        this.onClick = function0;
        this.composer = composableLambda;
        this.changed = n2;
        this.flags = n3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // changed gains its low bit before updateChangedFlags, so 8 becomes 9, while flags reaches
        // MessageBubble unchanged.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        composable.ComposableLambda composableLambda = this.composer;
        ChatMessageComposables.MessageBubble(this.model, this.modifier, this.state, this.onClick, (kotlin.jvm.functions.Function3) composableLambda, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
