/*
 * Implements LoginListener by forwarding three events to stored callbacks. A retry runs the
 * deferred action with no arguments. A login result passes its success flag and provider to the
 * result handler, and a social login hands the user to the social callback.
 */
package app.dispatch;

import app.auth.event.AuthProvider;
import app.callbacks.SocialLoginCallback;
import app.login3.LoginListener;
import app.map.input.DeferredAction;
import app.social.SocialUser;
import search2.SearchActionHandler;

public final class LoginListenerAdapter implements LoginListener {
    public final DeferredAction retryAction;
    public final SocialLoginCallback socialLoginCallback;
    /**
     * Receives the success flag and the provider of each login result, in the same order as
     * onLoginResult gets them.
     */
    public final SearchActionHandler loginResultCallback;

    public LoginListenerAdapter(SocialLoginCallback socialLoginCallback, SearchActionHandler loginResultCallback, SocialLoginCallback onBackPressed, DeferredAction retryAction) {
        this.socialLoginCallback = socialLoginCallback;
        this.loginResultCallback = loginResultCallback;
        this.retryAction = retryAction;
    }

    @Override
    public void onRetry() {
        this.retryAction.invoke();
    }

    @Override
    public void onForgotPassword() {

    }

    @Override
    public void onHelpRequested() {

    }

    @Override
    public void onPrivacyAccepted() {

    }

    @Override
    public void onRegister() {

    }

    @Override
    public void onTermsAccepted() {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onLoginResult(boolean success, AuthProvider authProvider) {
        this.loginResultCallback.invoke(success, authProvider);
    }

    @Override
    public void onSocialLogin(SocialUser socialUser) {
        this.socialLoginCallback.invoke(socialUser);
    }
}
