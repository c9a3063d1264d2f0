package app.messaging.thread

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import androidx.activity.ComponentActivity
import app.main.HomeCallbacks
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import q.CallAdvertiserPresenter

/**
 * The thread screen's progress dialog, which the screen delegates to its [HomeCallbacks]: it is
 * opened over the activity while the thread refreshes.
 */
internal val MessagingFragment.router: HomeCallbacks
    get() = this

/** Shows the progress dialog over [activity]. */
internal fun HomeCallbacks.open(activity: ComponentActivity) = onNavigate(activity)

/** Hides the progress dialog once the thread stopped refreshing. */
internal fun MessagingFragment.dismiss() = onRefresh()

/** The ad the call is about; the presenter keeps it as its client report. */
internal var CallAdvertiserPresenter.estateId: AdInfo?
    get() = clientReport as AdInfo?
    set(value) {
        clientReport = value
    }

/** The advertiser called; the presenter keeps it as its lead parameters. */
internal var CallAdvertiserPresenter.callSourceSnakePlural: AdvertiserInfo?
    get() = leadParams as AdvertiserInfo?
    set(value) {
        leadParams = value
    }

/** Calls [number], whose phone type the chat does not know. */
internal fun CallAdvertiserPresenter.onCallClicked(number: String, hasAd: Boolean) =
    onCallClicked(Phone(null, number), hasAd)
