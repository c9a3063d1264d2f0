package app.search.alerts

/**
 * The actions of the banners shown on the edit search screen's cards: each turns a setting of the
 * search being edited on or off and saves the search.
 */
class AlertsBannerActions(private val viewModel: EditSearchViewModel) {

    /** Turns the email alerts of the search on when [enabled], else off, and saves the search. */
    fun setEmailNotification(enabled: Boolean) {
        if (viewModel.currentSearch().isEmailEnabled != enabled) {
            viewModel.switchEmail()
        }
        viewModel.saveAlertsPreferences()
    }

    /** Turns the push alerts of the search on when [enabled], else off, and saves the search. */
    fun setPushNotification(enabled: Boolean) {
        if (viewModel.currentSearch().isPushEnabled != enabled) {
            viewModel.switchPush()
        }
        viewModel.saveAlertsPreferences()
    }

    /** Turns active search on for the search when [enabled], else off, and saves the search. */
    fun setActiveSearch(enabled: Boolean) {
        if ((viewModel.currentSearch().isActiveSearchEnabled == true) != enabled) {
            viewModel.switchActiveSearch()
        }
        viewModel.saveActiveSearchPreferences()
    }
}

/** Where the banner actions of the edit search screen go; null before the view model exists. */
internal val EditSearchFragment.confirmApiSuspend: AlertsBannerActions?
    get() = AlertsBannerActions(viewModel)
