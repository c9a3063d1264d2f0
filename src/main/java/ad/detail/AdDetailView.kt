package ad.detail

/**
 * The presenter of the ad detail screen, as the fragment and the section listeners hold it; the
 * calls themselves go to [AdDetailPresenter].
 */
interface AdDetailView
