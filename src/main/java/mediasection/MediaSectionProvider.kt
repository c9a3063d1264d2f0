package mediasection

/**
 * Source of the ad detail media section, injected into the presenter.
 */
interface MediaSectionProvider
