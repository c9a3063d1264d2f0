/*
 * Adds two callbacks to the contact actions: one for a chosen phone, and one that receives a
 * changed item list with its ad and entry point.
 */
package app.advertiser;

import it.mivenia.android.ad.detail.advertiser.domain.model.Phone;

import app.analytics2.EntryPoint;

import java.util.ArrayList;

public interface AdvertiserListActions
extends ContactActions {
    public void onPhoneSelected(Phone phone);

    public void onItemsChanged(ArrayList items, PagedAd ad, EntryPoint entryPoint);
}
