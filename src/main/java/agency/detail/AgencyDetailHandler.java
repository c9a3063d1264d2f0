/*
 * Turns taps on an agency detail screen into actions sent through the fragment's view model. The
 * call path maps the loaded detail's phones to phone numbers and sends PhonesClicked. The contact
 * path tracks a ContactEvent and sends ContactAdvertiser with the agency, court and phone data.
 * Website and address taps do nothing, and the four other callbacks forward to these handlers. The
 * view model is fetched from the fragment on each tap, so every call reads its current detail and
 * params.
 */
package agency.detail;

import java.util.ArrayList;

import agencyevents.PhonesClicked;
import analytics.events.AdvertiserInfo;
import analytics.events.AdvertiserType;
import app.advertiser.AdvertiserActions;
import app.agency.model.AgencyDetailParams;
import app.analytics2.EntryPoint;
import app.logging2.Logger3;
import app.model.Agency2;
import app.model.AgencyDetailUiModel;
import app.model.Court;
import app.model.Phone;
import app.navigation.ContactAdvertiser;
import collections.CollectionUtils;
import contact.ContactArguments;
import contact.tracking.ContactEvent;
import contact.tracking.ContactOrigin;
import mapping.FragmentResultHelper;

import kotlin.collections.EmptyList;

public final class AgencyDetailHandler implements AdvertiserActions {

    public final AgencyDetailFragment fragment;

    public AgencyDetailHandler(AgencyDetailFragment agencyDetailFragment) {
        this.fragment = agencyDetailFragment;
    }

    @Override
    public final void onCallClick() {
        AgencyDetailFragment.Companion companion = AgencyDetailFragment.INSTANCE;
        AgencyDetailViewModel viewModel = this.fragment.getViewModel();
        AgencyDetailUiModel agencyDetail = viewModel.getAgencyDetail();
        Iterable phones;
        if (agencyDetail != null) {
            phones = agencyDetail.getPhones();
        } else {
            phones = null;
        }
        // No loaded detail, or a detail without phones, becomes an empty list, so the loop adds
        // nothing and the warning branch below is taken.
        if (phones == null) {
            phones = EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(phones, 10));
        for (Phone phone : (Iterable<Phone>) phones) {
            list.add(FragmentResultHelper.toPhoneNumber(phone));
        }
        // With no numbers, only a warning is logged and nothing is sent.
        if (list.isEmpty()) {
            Logger3.INSTANCE.warn("AgencyDetailViewModel", "Call agency clicked with no phone numbers");
            return;
        }
        AgencyDetailParams agencyDetailParams = viewModel.params;
        // The advertiser id and name come from the screen params, not from the loaded detail.
        AdvertiserInfo advertiserInfo = new AdvertiserInfo(agencyDetailParams.getAgencyId(), agencyDetailParams.getAgencyName(), list, AdvertiserType.AGENCY, 12);
        viewModel.sendAction(new PhonesClicked(list, advertiserInfo));
    }

    @Override
    public final void onContactClick() {
        AgencyDetailFragment.Companion companion = AgencyDetailFragment.INSTANCE;
        AgencyDetailViewModel viewModel = this.fragment.getViewModel();
        AgencyDetailUiModel agencyDetail = viewModel.getAgencyDetail();
        // Unlike the call path, a missing detail means a silent return with no tracking and no
        // action.
        if (agencyDetail == null) {
            return;
        }
        AgencyDetailParams agencyDetailParams = viewModel.params;
        // The contact event is tracked before the action is sent, keyed by the params' agency id.
        viewModel.tracker.track(new ContactEvent(agencyDetailParams.getAgencyId(), ContactOrigin.INSTANCE, EntryPoint.AgencyDetail));
        String agencyId = agencyDetail.getAgencyId();
        // Only an Agency2 detail supplies a name and only a Court detail supplies a court name;
        // the other one stays null.
        String agencyName = agencyDetail instanceof Agency2 ? ((Agency2) agencyDetail).getName() : null;
        String courtName = agencyDetail instanceof Court ? ((Court) agencyDetail).getCourtName() : null;
        Iterable phones = agencyDetail.getPhones();
        // A missing phone list gives an empty number list here, yet the contact action is still
        // sent.
        if (phones == null) {
            phones = EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(phones, 10));
        for (Phone phone : (Iterable<Phone>) phones) {
            list.add(FragmentResultHelper.toPhoneNumber(phone));
        }
        EntryPoint screen = viewModel.agencyDetailTab;
        ContactArguments contactArguments = new ContactArguments(null, null, null, agencyId, agencyName, agencyDetailParams.getCourtId(), courtName, true, list, null, null, screen, 27663);
        viewModel.sendAction(new ContactAdvertiser(contactArguments));
    }

    @Override
    public final void onWebsiteClick() {
    }

    @Override
    public final void onAddressClick() {
    }

    /** The primary contact button: the call. */
    @Override
    public final void onRetry() {
        onCallClick();
    }

    /** The secondary contact button: the contact form. */
    @Override
    public final void onBack() {
        onContactClick();
    }

    /** The tertiary contact button: the website. */
    @Override
    public final void onClose() {
        onWebsiteClick();
    }

    /** The fourth contact button: the address. */
    @Override
    public final void onDismiss() {
        onAddressClick();
    }
}
