/*
 * Builds the contact-advertiser screen as a Scaffold with a top bar and a body. Each field is
 * captured at construction and read on every invoke. The top bar lambda gets the state, back and
 * navigate-up callbacks. The body lambda gets the state, every other callback and the theme
 * holder. When Compose says nothing changed and the composer is skipping, it skips the group and
 * does no work.
 */
package app.advertiser;

import androidx.compose.runtime.Composer;
import lambda.ComposableLambda;
import lambda.ComposableLambdaKt;
import app.concurrency.ActivityNavigator;
import screen.ContactAdvertiserScreenKt;
import scope.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdvertiserScreenFunction
implements Function2 {
    public final ContactAdvertiserUiState state;
    public final Function0 onBack;
    public final Function0 onNavigateUp;
    public final Function0 onTopBarAction;
    public final Function1 onCall;
    public final Function1 onEmail;
    public final Function1 onWebsite;
    public final Function2 onContent;
    public final Function1 onMap;
    public final Function1 onPhone;
    public final Function0 onShare;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final CoroutineScopeHolder theme;

    public AdvertiserScreenFunction(ContactAdvertiserUiState state, Function0 onBack, Function0 onNavigateUp, Function0 onTopBarAction, Function1 onCall, Function1 onEmail, Function1 onWebsite, Function2 onContent, Function1 onMap, Function1 onPhone, Function0 onShare, Function0 onRetry, Function0 onClose, CoroutineScopeHolder theme) {
        this.state = state;
        this.onBack = onBack;
        this.onNavigateUp = onNavigateUp;
        this.onTopBarAction = onTopBarAction;
        this.onCall = onCall;
        this.onEmail = onEmail;
        this.onWebsite = onWebsite;
        this.onContent = onContent;
        this.onMap = onMap;
        this.onPhone = onPhone;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number changed = (Number)changedArg;
        // In the Compose changed-flag convention, low bits equal to 2 mean the inputs are
        // unchanged. When the composer is also skipping, skipToGroupEnd reuses the earlier output
        // instead of rebuilding the Scaffold.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContactAdvertiserUiState topBarState = this.state;
            Function0 topBarBack = this.onBack;
            Function0 topBarNavigateUp = this.onNavigateUp;
            // The fields are copied to locals before the lambdas are built, so each lambda
            // captures the values read during this composition. The integer is the lambda's group
            // key and is left as it stands.
            ComposableLambda topBar = ComposableLambdaKt.composableLambda(-617944298, new ContactAdvertiserScreenKt(topBarState, topBarBack, topBarNavigateUp, 2), composer);
            Function0 close = this.onClose;
            CoroutineScopeHolder contentTheme = this.theme;
            ContactAdvertiserUiState contentState = this.state;
            Function0 navigateUp = this.onNavigateUp;
            Function0 topBarAction = this.onTopBarAction;
            Function1 call = this.onCall;
            Function1 email = this.onEmail;
            Function1 website = this.onWebsite;
            Function2 content = this.onContent;
            Function1 map = this.onMap;
            Function1 phone = this.onPhone;
            Function0 share = this.onShare;
            Function0 retry = this.onRetry;
            // Every Scaffold slot but the top bar and the body lambda is passed as null or 0. The
            // two trailing integers are the changed and default masks that go with those
            // arguments.
            ActivityNavigator.Scaffold(null, null, topBar, null, null, null, 0, ComposableLambdaKt.composableLambda(72619423, new AdvertiserContentKt(contentState, navigateUp, topBarAction, call, email, website, content, map, phone, share, retry, close, contentTheme), composer), composer, 100663680, 251);
        }
        return Unit.INSTANCE;
    }
}
