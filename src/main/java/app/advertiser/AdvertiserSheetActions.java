package app.advertiser;

/**
 * Adds option selection and reset on top of the list actions.
 */
public interface AdvertiserSheetActions
extends AdvertiserListActions {
    public void onSelectOption(PagedAd ad, String option);

    public void onReset();
}
