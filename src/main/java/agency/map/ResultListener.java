/*
 * Forwards a screen result to the agency map fragment's view model. Kind 0 expects a
 * ContactAgencyResultOutput, and any other kind a TelviRoResultOutput. A non-null result pushes a
 * fixed singleton action onto the view model's events flow; a null result does nothing.
 */
package agency.map;

import flow.EventFlow;
import app.advertiser.ContactAgencyResultOutput;
import telviro.TelviRoResultOutput;
import result.ResultCallback;
import actions.ResultMode;
import actions.ResultModeAlt;

public final class ResultListener implements ResultCallback {
    public final int kind;
    public final AgencyMapFragment fragment;

    public ResultListener(AgencyMapFragment agencyMapFragment, int i) {
        this.kind = i;
        this.fragment = agencyMapFragment;
    }

    @Override // result.ResultCallback
    public final void onResult(Object obj) {
        AgencyMapFragment agencyMapFragment = this.fragment;
        // The cast depends on kind, so a listener built with kind 0 throws ClassCastException when
        // given a non-null result of the other type. Null casts without error and is then skipped.
        switch (this.kind) {
            case 0:
                ContactAgencyResultOutput contactAgencyResultOutput = (ContactAgencyResultOutput) obj;
                AgencyMapFragment.Companion agencyMapFragmentCompanion = AgencyMapFragment.Companion;
                if (contactAgencyResultOutput != null) {
                    ListingViewModel viewModel = agencyMapFragment.getViewModel();
                    ResultModeAlt contactAction = ResultModeAlt.INSTANCE;
                    EventFlow eventFlow = viewModel.events;
                    // getClass() throws NullPointerException if the view model has no events flow,
                    // before update is reached.
                    eventFlow.getClass();
                    eventFlow.update(null, contactAction);
                    break;
                }
                break;
            default:
                TelviRoResultOutput telviRoResultOutput = (TelviRoResultOutput) obj;
                AgencyMapFragment.Companion agencyMapFragmentCompanion2 = AgencyMapFragment.Companion;
                if (telviRoResultOutput != null) {
                    ListingViewModel viewModel2 = agencyMapFragment.getViewModel();
                    ResultMode telviRoAction = ResultMode.INSTANCE;
                    EventFlow eventFlow2 = viewModel2.events;
                    eventFlow2.getClass();
                    eventFlow2.update(null, telviRoAction);
                    break;
                }
                break;
        }
    }
}
