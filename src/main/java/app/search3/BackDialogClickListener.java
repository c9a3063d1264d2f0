/*
 * Dialog button handler for the password-recovery fragment. When stayOnScreen is false it triggers
 * a back press through the fragment's activity; when it is true it does nothing.
 */
package app.search3;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class BackDialogClickListener implements DialogInterface.OnClickListener {
    public final boolean stayOnScreen;
    public final PasswordRecoverFragment fragment;

    public BackDialogClickListener(boolean stayOnScreen, PasswordRecoverFragment fragment) {
        this.stayOnScreen = stayOnScreen;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Companion companion = PasswordRecoverFragment.Companion;
        if (!this.stayOnScreen) {
            // getActivity returns null once the fragment is detached, so the back press is then
            // skipped instead of throwing.
            ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.onBackPressed();
                }
            }
        }
    }
}
