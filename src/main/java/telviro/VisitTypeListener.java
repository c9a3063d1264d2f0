/*
 * Turns toggle events from the fragment's in-person and remote buttons into updates of the view
 * model's selectedMode flow, setting VisitType.InPerson or VisitType.Remote for the button whose
 * id matches.
 */
package telviro;

import bm.C0;

import booking.VisitType;

import app.button.ToggleListener;

public final class VisitTypeListener implements ToggleListener {
    public final TelviRoFragment owner;

    public VisitTypeListener(TelviRoFragment telviRoFragment) {
        this.owner = telviRoFragment;
    }

    @Override
    public final void onToggle(int i, boolean z) {
        TelviRoFragment.Companion companion = TelviRoFragment.Companion;
        TelviRoFragment telviRoFragment = this.owner;
        // Unchecked events are ignored, so deselecting a button never clears the mode and the flow
        // keeps its last value.
        if (z) {
            // The ids are compared with the current binding's buttons, and an id matching neither
            // button changes nothing.
            if (i == telviRoFragment.getBinding().inPersonButton.getId()) {
                TelviRoViewModel viewModel = telviRoFragment.getViewModel();
                VisitType inPerson = VisitType.InPerson;
                kotlinx.coroutines.flow.MutableStateFlow<VisitType> eventFlow = viewModel.selectedMode;
                eventFlow.getClass();
                // StateFlow skips values equal to the current one, so selecting the same mode
                // again does not notify collectors.
                eventFlow.setValue(inPerson);
            } else if (i == telviRoFragment.getBinding().remoteButton.getId()) {
                TelviRoViewModel viewModel2 = telviRoFragment.getViewModel();
                VisitType remote = VisitType.Remote;
                kotlinx.coroutines.flow.MutableStateFlow<VisitType> eventFlow2 = viewModel2.selectedMode;
                eventFlow2.getClass();
                eventFlow2.setValue(remote);
            }
        }
    }
}
