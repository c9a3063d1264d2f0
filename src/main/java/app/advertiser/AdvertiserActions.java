package app.advertiser;

/**
 * Navigation and retry callbacks for the advertiser screen.
 */
public interface AdvertiserActions {
    public void onBack();

    public void onRetry();

    public void onDismiss();

    public void onClose();

    /** The call button of the advertiser's contacts was clicked; nothing by default. */
    default void onCallClick() {
    }

    /** The contact (message) button of the advertiser's contacts was clicked; nothing by default. */
    default void onContactClick() {
    }

    /** The website of the advertiser was clicked; nothing by default. */
    default void onWebsiteClick() {
    }

    /** The address of the advertiser was clicked; nothing by default. */
    default void onAddressClick() {
    }
}
