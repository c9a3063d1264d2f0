/*
 * Click handler for the password-recovery screen's two buttons, chosen by kind. Kind 0 goes back
 * through the activity's back dispatcher. Any other kind reads and trims the typed text. If the
 * text is present, non-blank and accepted by FragmentResultHelper.isValidInput, it clears the
 * form, marks the view model as loading, records two analytics events and launches the recovery
 * request in the view model's scope. Otherwise the input layout shows the invalid-email error.
 */
package app.search3;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.analytics2.AnalyticsManager;
import app.auth.event.RecoverPasswordRequestEvent;

import forms.FragmentResultHelper;

import it.mivenia.android.R;
import launcher.CoroutineLauncher;

import menu.PasswordRequestedEvent;

import text.StringUtils2;

import utils.CollectionUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PasswordRecoverFragment fragment;

    public ActionClickListener(PasswordRecoverFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CharSequence trimmed;
        int kind = this.kind;
        PasswordRecoverFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Companion companion = PasswordRecoverFragment.Companion;
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Companion companion2 = PasswordRecoverFragment.Companion;
                Editable text = fragment.getBinding().textInput.getText();
                // A null text or a null trim result leaves input null, which takes the same error
                // path as invalid input.
                String input = (text == null || (trimmed = StringUtils2.trim(text)) == null) ? null : trimmed.toString();
                if (input != null && !StringUtils2.isBlank(input) && FragmentResultHelper.isValidInput(input)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        CollectionUtils.dismissKeyboard(activity);
                    }
                    // The value was already copied into input above, so clearing the field here
                    // does not affect what the request sends.
                    fragment.getBinding().textInput.setText("");
                    // The submit button is disabled here and is not re-enabled by this listener.
                    fragment.getBinding().submitButton.setEnabled(false);
                    SearchViewModel searchViewModel = fragment.getViewModel();
                    searchViewModel.state.updateState(null, LoadingState.instance);
                    AnalyticsManager analyticsManager = searchViewModel.events;
                    analyticsManager.trackEvent(PasswordRequestedEvent.PASSWORD_REQUESTED);
                    analyticsManager.trackEvent(new RecoverPasswordRequestEvent(searchViewModel.config));
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new RecoverPasswordLambda(searchViewModel, input, null), 3);
                } else {
                    fragment.getBinding().textInputLayout.setError(fragment.getString(R.string.email_invalid));
                }
                break;
        }
    }
}
