/*
 * Composable callback that passes four stored objects to one of six composables chosen by tag. Tag
 * 0 calls CollectionNameInput, 1 CollectionNameField, 2 FragmentResultHelper.showMessage, 3
 * Strings.ContentContainer, 4 ChatScreenKt.renderAnimatedSize, and any other value
 * renderContentState. The fields are untyped, so each tag casts target, label, callback and action
 * to the types it needs, and a mismatch throws ClassCastException when invoke runs.
 */
package ads.list;

import app.math2.ChatScreenKt;
import common.Strings;
import composable.ComposableLambda;
import composer.ComposeUpdater;
import androidx.compose.runtime.Composer;
import app.fragment.ContentState;
import input.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ComposableAction;
import layout.UiModifier;
import messages.FragmentResultHelper;
import app.ads.model.ParcelableModel;

public final class ComposeLambda implements Function2 {
    public final int tag;
    public final Object target;
    public final Object label;
    public final Object callback;
    public final Object action;

    /**
     * Always builds tag 1 from the name input state, the field label text, a one-argument callback
     * and an action for CollectionNameField.
     */
    public ComposeLambda(CollectionNameInputUiState target, String label, Function1 callback, ComposableAction action, int flags) {
        this.tag = 1;
        this.target = target;
        this.label = label;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case only casts the incoming flag object to Integer, so null or another type
        // throws. The Compose flags passed on are a fixed value for each tag, run through
        // updateChangedFlags.
        switch (this.tag) {
            case 0: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int composerFeatures = ComposeUpdater.updateChangedFlags(1);
                // Tag 0 reads label and action as zero-argument functions and callback as the
                // one-argument function, so here the field names do not match the roles of the
                // parameters.
                CollectionNameInputUiState target = (CollectionNameInputUiState) this.target;
                Function1 action = (Function1) this.callback;
                Function0 callback = (Function0) this.label;
                Function0 event = (Function0) this.action;
                ContextUtils.CollectionNameInput(target, action, callback, event, c0, composerFeatures);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUpdater.updateChangedFlags(1);
                CollectionNameInputUiState collectionNameInputUiState = (CollectionNameInputUiState) this.target;
                String str = (String) this.label;
                Function1 function1 = (Function1) this.callback;
                ComposableAction composableAction = (ComposableAction) this.action;
                ContextUtils.CollectionNameField(collectionNameInputUiState, str, function1, composableAction, c0, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int composerFeatures = ComposeUpdater.updateChangedFlags(1);
                // Tag 2 needs Strings in both target and callback, which no typed constructor
                // accepts.
                String text = (String) this.target;
                String style = (String) this.callback;
                String str2 = (String) this.label;
                ComposableAction composableAction2 = (ComposableAction) this.action;
                FragmentResultHelper.showMessage(text, style, str2, composableAction2, c0, composerFeatures);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUpdater.updateChangedFlags(3073);
                // Tag 3 and the default case share one shape: a state object, two zero-argument
                // functions in label and action, and a UiModifier in callback.
                ContentState contentState = (ContentState) this.target;
                Function0 retry = (Function0) this.label;
                Function0 customContent = (Function0) this.action;
                UiModifier onEmpty = (UiModifier) this.callback;
                Strings.ContentContainer(contentState, retry, customContent, onEmpty, c0, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUpdater.updateChangedFlags(3127);
                // Tag 4 expects a zero-argument function in label, a UiModifier in target, a
                // one-argument function in callback and a ComposableLambda in action.
                Function0 function0 = (Function0) this.label;
                UiModifier modifier = (UiModifier) this.target;
                Function1 function1 = (Function1) this.callback;
                ComposableLambda composableLambda = (ComposableLambda) this.action;
                ChatScreenKt.renderAnimatedSize(function0, modifier, function1, composableLambda, c0, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer c0 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUpdater.updateChangedFlags(1);
                ParcelableModel model = (ParcelableModel) this.target;
                Function0 retry = (Function0) this.label;
                Function0 action = (Function0) this.action;
                UiModifier onEmpty = (UiModifier) this.callback;
                ChatScreenKt.renderContentState(model, retry, action, onEmpty, c0, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores every argument untyped with the caller's tag, so it can build any case, including tag
     * 2.
     */
    public ComposeLambda(Object target, Object callback, Object label, Object action, int flags, int tag) {
        this.tag = tag;
        this.target = target;
        this.callback = callback;
        this.label = label;
        this.action = action;
    }

    /**
     * Takes the caller's tag, and its argument types fit tag 3 and the default case.
     */
    public ComposeLambda(Object target, Function0 label, Function0 action, UiModifier callback, int flags, int tag) {
        this.tag = tag;
        this.target = target;
        this.label = label;
        this.action = action;
        this.callback = callback;
    }

    public ComposeLambda(Function0 label, UiModifier target, Function1 callback, ComposableLambda action, int flags) {
        this.tag = 4;
        this.label = label;
        this.target = target;
        this.callback = callback;
        this.action = action;
    }
}
