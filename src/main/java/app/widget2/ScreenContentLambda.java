package app.widget2;

import scope.CoroutineScopeHolder;

import search.SearchState;

import app.messaging.thread.ChatMessageComposables;

import app.advertiser.EmailUiState;
import app.advertiser.MessageUiState;
import app.advertiser.TextFieldUiState;

import chat.DocumentMessage;
import chat.ImageMessage;
import chat.VisitPlanMessage;

import it.mivenia.android.messaging.data.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import contact.AppStateHolder;

import runtime.Composer;
import runtime.ComposeUpdater;
import composables.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.util2.TypefaceProvider;
import app.concurrency.ActivityNavigator;
import app.ads.model.Participant;
import app.math2.PickerIntents;
import app.messaging.compose.ComposerUtils;
import query.SearchQuery;
import state.ScopedState;

/**
 * A two-argument function called with a Composer and an Integer, which renders one of twelve
 * composables chosen by kind. It passes the three Object fields cast to that composable's
 * parameter types. Kinds 1 and up pass ComposeUpdater.flagsFor(extra | 1) as the last argument,
 * while kind 0 passes flagsFor(385) and uses extra as a plain int value. The Integer argument's
 * value is never used; it is only dereferenced, so a null there throws a NullPointerException.
 * Kind 0 and kind 11 have their own constructors, and the five-argument one accepts any kind.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 10 pick a specific branch. Any other value, including the 11 set by the
     * SearchQuery constructor, falls to the search content branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In kind 0 it is titledContent's int argument. In other kinds it is ORed with 1 before
     * flagsFor, so extra 4 becomes flagsFor(5) and extra 3 stays 3.
     */
    public final int extra;

    /**
     * Field order must match the kind. For example, kind 3 needs an Attachment, a Function1 and a
     * Modifier, while kinds 4 to 6 take the Modifier in second and the callback in third.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int extra, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.extra = extra;
    }

    /**
     * Builds the kind-0 lambda from a title string, an int value, a content lambda and a modifier.
     */
    public ScreenContentLambda(String first, int extra, ComposableLambda second, Modifier third, int flags) {
        this.kind = 0;
        this.first = first;
        this.extra = extra;
        this.second = second;
        this.third = third;
    }

    /**
     * first holds the string and second the query, the reverse of the parameter order here. invoke
     * passes them as SearchContent(query, string, callback).
     */
    public ScreenContentLambda(SearchQuery second, String first, Function1 third, int extra) {
        this.kind = 11;
        this.second = second;
        this.first = first;
        this.third = third;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags input is fixed in this branch, so extra never reaches flagsFor here.
                int flags = ComposeUpdater.flagsFor(385);
                int value = this.extra;
                TypefaceProvider.titledContent((String) this.first, value, (ComposableLambda) this.second, (Modifier) this.third, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposeUpdater.flagsFor(this.extra | 1);
                ActivityNavigator.navigate((String) this.first, (Function0) this.second, (Modifier) this.third, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = ComposeUpdater.flagsFor(this.extra | 1);
                PickerIntents.build((String) this.first, (Participant) this.second, (Modifier) this.third, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags4 = ComposeUpdater.flagsFor(this.extra | 1);
                // The Function1 from second goes to AttachmentRemoveButton along with the
                // attachment in first.
                ComposerUtils.AttachmentRemoveButton((Attachment) this.first, (Function1) this.second, (Modifier) this.third, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags5 = ComposeUpdater.flagsFor(this.extra | 1);
                // From here through kind 6, the modifier sits in second and the callback in third.
                ChatMessageComposables.ActionMessage((DocumentMessage) this.first, (Modifier) this.second, (Function1) this.third, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags6 = ComposeUpdater.flagsFor(this.extra | 1);
                ChatMessageComposables.MessageDetails((VisitPlanMessage) this.first, (Modifier) this.second, (Function1) this.third, composer6, flags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags7 = ComposeUpdater.flagsFor(this.extra | 1);
                // The image variant takes a Function2 in third, unlike the Function1 callbacks of
                // kinds 4 and 5.
                ChatMessageComposables.MessagePreviewGrid((ImageMessage) this.first, (Modifier) this.second, (Function2) this.third, composer7, flags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags8 = ComposeUpdater.flagsFor(this.extra | 1);
                AppStateHolder.EmailField((EmailUiState) this.first, (Function1) this.second, (Modifier) this.third, composer8, flags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags9 = ComposeUpdater.flagsFor(this.extra | 1);
                AppStateHolder.TextField((TextFieldUiState) this.first, (Function1) this.second, (Modifier) this.third, composer9, flags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags10 = ComposeUpdater.flagsFor(this.extra | 1);
                // Kind 9 passes a CoroutineScopeHolder from second instead of a callback.
                AppStateHolder.ScopedContent((ScopedState) this.first, (CoroutineScopeHolder) this.second, (Modifier) this.third, composer10, flags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags11 = ComposeUpdater.flagsFor(this.extra | 1);
                AppStateHolder.MessageField((MessageUiState) this.first, (Function1) this.second, (Modifier) this.third, composer11, flags11);
                return Unit.INSTANCE;
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags12 = ComposeUpdater.flagsFor(this.extra | 1);
                SearchState.SearchContent((SearchQuery) this.second, (String) this.first, (Function1) this.third, composer12, flags12);
                return Unit.INSTANCE;
        }
    }
}
