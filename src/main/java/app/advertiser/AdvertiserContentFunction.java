/*
 * Renders the advertiser contact content. The constructor stores the UI state, the per-contact
 * callbacks (action, call, email, website, map, phone), share/back/retry actions, a theme holder
 * and a modifier. When invoked with a Composer and a changed-flags value, it passes all of them to
 * AdvertiserContentScreen.Content and returns Unit, as a Kotlin Function2 must.
 */
package app.advertiser;

import compose.ComposeUpdater;
import androidx.compose.runtime.Composer;
import content.AdvertiserContentScreen;
import layout.Modifier;
import scope.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdvertiserContentFunction
implements Function2 {
    public final ContactAdvertiserUiState state;
    public final Function1 onAction;
    public final Function1 onCall;
    public final Function1 onEmail;
    public final Function1 onWebsite;
    public final Function1 onMap;
    public final Function1 onPhone;
    public final Function0 onShare;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final CoroutineScopeHolder theme;
    public final Modifier modifier;

    public AdvertiserContentFunction(ContactAdvertiserUiState state, Function1 onAction, Function1 onCall, Function1 onEmail, Function1 onWebsite, Function1 onMap, Function1 onPhone, Function0 onShare, Function0 onBack, Function0 onRetry, CoroutineScopeHolder theme, Modifier modifier, int flags) {
        this.state = state;
        this.onAction = onAction;
        this.onCall = onCall;
        this.onEmail = onEmail;
        this.onWebsite = onWebsite;
        this.onMap = onMap;
        this.onPhone = onPhone;
        this.onShare = onShare;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.theme = theme;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Content is given the flags from ComposeUpdater.updateChangedFlags(1), not the value
        // passed in as the second argument.
        changed = ComposeUpdater.updateChangedFlags(1);
        AdvertiserContentScreen.Content(this.state, this.onAction, this.onCall, this.onEmail, this.onWebsite, this.onMap, this.onPhone, this.onShare, this.onBack, this.onRetry, this.theme, this.modifier, composer, changed);
        // A Kotlin lambda returning Unit must hand back Unit.INSTANCE through the Object-typed
        // invoke.
        return Unit.INSTANCE;
    }
}
