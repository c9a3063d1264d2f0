/*
 * Composable callback that passes stored arguments on by tag. Tag 0 calls
 * ContextUtils.CollectionActionButton with a modifier, a zero-argument function and the enabled
 * flag. Any other tag calls FragmentResultHelper.StyledText with a text style, the flag and a
 * composable lambda, using the fixed flags 385. Each constructor fixes its tag, so the first
 * always builds 0 and the second always builds 1.
 */
package ads.list;

import composable.ComposableLambda;
import composer.ComposeUpdater;
import androidx.compose.runtime.Composer;
import input.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.UiModifier;
import messages.FragmentResultHelper;
import styles.TextStyleSpec;

public final class ComposeSlotLambda implements Function2 {
    public final int tag;
    public final boolean enabled;
    public final Object content;
    public final Object state;

    public ComposeSlotLambda(int flags, UiModifier state, Function0 content, boolean enabled) {
        this.tag = 0;
        this.enabled = enabled;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        int tag = this.tag;
        // The composer and flag casts run before the switch, so a null or non-Integer flag object
        // throws whatever tag is set.
        Composer c0 = (Composer) obj;
        ((Integer) changedFlags).getClass();
        switch (tag) {
            case 0: {
                int flags = ComposeUpdater.updateChangedFlags(1);
                Function0 onEmpty = (Function0) this.content;
                ContextUtils.CollectionActionButton(flags, c0, (UiModifier) this.state, onEmpty, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUpdater.updateChangedFlags(385);
                TextStyleSpec content = (TextStyleSpec) this.content;
                ComposableLambda state = (ComposableLambda) this.state;
                FragmentResultHelper.StyledText(content, this.enabled, state, c0, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeSlotLambda(TextStyleSpec content, boolean enabled, ComposableLambda state, int flags) {
        this.tag = 1;
        this.content = content;
        this.enabled = enabled;
        this.state = state;
    }
}
