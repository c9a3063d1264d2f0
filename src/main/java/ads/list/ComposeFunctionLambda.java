/*
 * Composable callback that passes its stored arguments to one of four composables chosen by tag.
 * Tag 0 calls SelectAdsComponents.CollectionItem, 1 calls AppUtils.AdCaption, 2 calls AdContent,
 * and any other value calls AdToggle. The constructors fill the shared fields target, enabled,
 * flags and state, whose types must match what the chosen tag casts them to.
 */
package ads.list;

import app.util3.AppUtils;
import composer.ComposeUpdater;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.ComposableAction;
import layout.UiModifier;
import app.ads.model.AdInfo;

public final class ComposeFunctionLambda implements Function2 {
    public final int tag;
    public final Object target;
    public final boolean enabled;
    public final int flags;
    public final Object state;

    /**
     * Takes the tag from the caller and keeps the modifier in state. Here flags holds the Compose
     * flags that are later combined with 1.
     */
    public ComposeFunctionLambda(Object target, boolean enabled, UiModifier modifier, int flags, int tag) {
        this.tag = tag;
        this.target = target;
        this.enabled = enabled;
        this.state = modifier;
        this.flags = flags;
    }

    /**
     * Always builds tag 0. The count goes into flags and reaches CollectionItem as its count
     * argument, not as Compose flags.
     */
    public ComposeFunctionLambda(String label, int count, boolean enabled, Function0 action, int flags) {
        this.tag = 0;
        this.target = label;
        this.flags = count;
        this.enabled = enabled;
        this.state = action;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.tag) {
            case 0: {
                Composer $composer = (Composer) obj;
                ((Integer) changedFlags).getClass();
                // The incoming flag object is only cast, which throws on null or a non-Integer.
                // Because flags holds the count for this tag, the fixed value 385 is what goes
                // through updateChangedFlags.
                int $dirty = ComposeUpdater.updateChangedFlags(385);
                String label = (String) this.target;
                Function0 action = (Function0) this.state;
                SelectAdsComponents.CollectionItem(label, this.flags, this.enabled, action, $composer, $dirty);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) obj;
                ((Integer) changedFlags).getClass();
                // Sets bit 0 of the stored flags before passing them through updateChangedFlags,
                // so flags 6 becomes 7. Tag 2 and the default case do the same.
                int $dirty = ComposeUpdater.updateChangedFlags(this.flags | 1);
                String text = (String) this.target;
                ComposableAction action = (ComposableAction) this.state;
                AppUtils.AdCaption(text, this.enabled, action, $composer, $dirty);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) obj;
                ((Integer) changedFlags).getClass();
                int $dirty = ComposeUpdater.updateChangedFlags(this.flags | 1);
                AdInfo adInfo = (AdInfo) this.target;
                UiModifier likeAction = (UiModifier) this.state;
                AppUtils.AdContent(adInfo, this.enabled, likeAction, $composer, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) obj;
                ((Integer) changedFlags).getClass();
                int $dirty = ComposeUpdater.updateChangedFlags(this.flags | 1);
                AdInfo adInfo = (AdInfo) this.target;
                ComposableAction action = (ComposableAction) this.state;
                AppUtils.AdToggle(adInfo, this.enabled, action, $composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }

}
