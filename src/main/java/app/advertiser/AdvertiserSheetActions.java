/*
 * Sheet-level actions: the list and screen actions, plus option selection, reset, sheet-opened and
 * a proposal-state callback.
 */
package app.advertiser;

public interface AdvertiserSheetActions
extends AdvertiserListActions, AdvertiserActions {
    public void onSelectOption(PagedAd ad, String option);

    public void onReset();

    public void onSheetOpened();

    public void onTelreTro(app.proposal.AdTelreTroState state);
}
