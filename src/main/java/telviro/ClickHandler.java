/*
 * Handles clicks for TelviRoFragment, with behavior chosen by kind. Kind 0 forwards a back press
 * to the hosting activity; any other value confirms the visit request. Confirming reads the
 * current date items, time slots and selected VisitType from the view model and turns them into
 * lists of formatted dates and slot labels. It then logs a VisitRequestDataConfirmedEvent and
 * sends a ContactAdvertiserForm route carrying a BookingVisitRequest built from the same values.
 */
package telviro;

import android.view.View;

import ad.detail2.AdInfo;

import analytics.events.FilterKey;
import analytics.events.VisitRequestDataConfirmedEvent;
import analytics.events.VisitRequestInfo;

import app.navigation.ContactAdvertiserForm;
import app.search4.ParcelableEvent;

import booking.BookingDate;
import booking.BookingVisitRequest;
import booking.TimeSlot;
import booking.VisitType;

import bm.C0;

import contact.ContactArguments;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final TelviRoFragment owner;

    public ClickHandler(TelviRoFragment telviRoFragment, int i) {
        this.kind = i;
        this.owner = telviRoFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher;
        TelviRoFragment telviRoFragment = this.owner;
        switch (this.kind) {
            case 0:
                TelviRoFragment.Companion companion = TelviRoFragment.Companion;
                androidx.activity.ComponentActivity activity = telviRoFragment.getActivity();
                // With no attached activity or no dispatcher, the click does nothing.
                if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
                    onBackPressedDispatcher.onBackPressed();
                    return;
                }
                return;
            default:
                TelviRoFragment.Companion companion2 = TelviRoFragment.Companion;
                TelviRoViewModel viewModel = telviRoFragment.getViewModel();
                kotlinx.coroutines.flow.StateFlow eventFlow = viewModel.getDateItemsView();
                ArrayList dates = new ArrayList();
                Iterator it2 = ((Iterable) eventFlow.getValue()).iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Dates with id -1 are left out. For example, ids [4, -1, 7] keep only the
                    // dates with ids 4 and 7.
                    if (((BookingDate) next).getId() != -1) {
                        dates.add(next);
                    }
                }
                Iterable<BookingDate> iterable = dates;
                ArrayList arrayList = new ArrayList(Sk.c_2.v0(iterable, 10));
                for (BookingDate bookingDate : iterable) {
                    arrayList.add(bookingDate.getFormattedDate());
                }
                // An empty list becomes null, so both the analytics info and the request get null
                // rather than an empty list when no date remains.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                Iterable iterable2 = (Iterable) viewModel.getTimeSlotView().getValue();
                ArrayList filteredSlots = new ArrayList();
                Iterator it3 = iterable2.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Integer num = ((TimeSlot) next2).getId();
                    // Unlike dates, a slot with a null id is kept and only an explicit -1 is
                    // dropped. For example, ids [null, -1, 2] keep the first and last slots.
                    if (num == null || num.intValue() != -1) {
                        filteredSlots.add(next2);
                    }
                }
                Iterable<TimeSlot> iterable3 = filteredSlots;
                ArrayList arrayList2 = new ArrayList(Sk.c_2.v0(iterable3, 10));
                for (TimeSlot timeSlot : iterable3) {
                    arrayList2.add(timeSlot.getLabel());
                }
                if (arrayList2.isEmpty()) {
                    arrayList2 = null;
                }
                VisitType visitType = viewModel.getSelectedModeFlow().getValue();
                ContactArguments contactArguments = viewModel.bookingInfo;
                AdInfo adInfo = contactArguments.adInfo;
                // Without adInfo, the event gets null for both the remote id and the realty type.
                String str = adInfo != null ? adInfo.getIdRemote() : null;
                String str2 = adInfo != null ? adInfo.getRealtyType() : null;
                // Ordinal 0 maps to IN_PERSON and ordinal 1 to REMOTE. Any other ordinal throws
                // NoWhenBranchMatchedException before anything is tracked or routed.
                int ordinal = visitType.ordinal();
                FilterKey filterKey;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    filterKey = FilterKey.REMOTE;
                } else {
                    filterKey = FilterKey.IN_PERSON;
                }
                ParcelableEvent parcelableEvent = contactArguments.origin;
                // The event is tracked before the route is sent, and both use the same lists and
                // visit type.
                app.analytics2.AnalyticsManager.Companion.track(new VisitRequestDataConfirmedEvent(str, str2, contactArguments.position, parcelableEvent, contactArguments.entryPoint, new VisitRequestInfo(filterKey, arrayList, arrayList2)));
                viewModel.sendRoute(new ContactAdvertiserForm(new BookingVisitRequest(visitType, arrayList, arrayList2)));
                return;
        }
    }
}
