package app.advertiser;

/**
 * Navigation and retry callbacks for the advertiser screen.
 */
public interface AdvertiserActions {
    public void onBack();

    public void onRetry();

    public void onDismiss();

    public void onClose();
}
