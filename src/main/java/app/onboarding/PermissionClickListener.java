/*
 * Click listener for a LocationFragment whose action is chosen by kind. Kind 0 requests location
 * permission or, once it is granted, advances onboarding. Any other kind records a skip and
 * advances.
 */
package app.onboarding;

import app.dispatch.OnBoardingViewModel;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.state.ScreenState;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final LocationFragment owner;

    public PermissionClickListener(LocationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LocationFragment owner = this.owner;
        switch (kind) {
            case 0:
                if (!owner.getHasLocationPermission()) {
                    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                    // Requests fine and coarse location together; the page is not advanced here.
                    owner.permissionLauncher.launch(permissions, null);
                } else {
                    OnBoardingViewModel viewModel = owner.viewModel.getValue();
                    viewModel.nextPage();
                }
                return;
            default: {
                LocationFragment.Companion companion = LocationFragment.Companion;
                ViewModelLazy delegate = owner.viewModel;
                ((OnBoardingViewModel) delegate.getValue()).onEvent(ScreenState.SKIPPED);
                ((OnBoardingViewModel) delegate.getValue()).nextPage();
                return;
            }
        }
    }
}
