/*
 * Runs a one-off or repeated task on resume, chosen by the constructor that was used. The ad
 * constructor sends a screen event once, and the lifecycle constructor posts delayed main-thread
 * work once. The application constructor checks the app flags on every resume and may open the
 * not-available screen.
 */
package ad.detail

import app.analytics2.AnalyticsManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.update.status.ForceUpdate
import app.update.status.SystemDown
import app.usecase.AppServiceLocator
import analytics.event.SubAdDetailScreenEvent
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.app.presentation.AppNotAvailableActivity
import it.mivenia.android.presentation.BaseApplication

class AdDetailLifecycleObserver : DefaultLifecycleObserver {
    val kind: Int
    val target: Any

    /**
     * Each constructor fixes kind and target together, so the cast in onResume always matches the
     * stored object.
     */
    constructor(ad: Ad) {
        kind = 0
        target = ad
    }

    constructor(application: BaseApplication) {
        kind = 2
        target = application
    }

    constructor(initializer: EmojiCompatInitializer, lifecycle: Lifecycle) {
        kind = 1
        target = lifecycle
    }

    /**
     * Kinds 0 and 1 remove themselves after running, so they act only on the first resume. Kind 2
     * stays registered and checks again on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                super.onResume(owner)
                val ad = target as Ad
                // trackingId must be non-null here or !! throws, while a missing uuid is sent as
                // an empty string.
                val trackingId = ad.trackingId!!
                val uuid = ad.uuid
                val event = SubAdDetailScreenEvent(trackingId, uuid.orEmpty())
                AnalyticsManager.trackEvent(event)
                owner.lifecycle.removeObserver(this)
            }
            1 -> {
                // On API 28 and above the handler comes from U1.b_2.a, and below that a plain
                // main-looper Handler is used. Either way U1.l(0) runs 500 ms later.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    U1.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                handler.postDelayed(U1.l(0), 500)
                (target as Lifecycle).removeObserver(this)
            }
            else -> {
                // ForceUpdate is checked first, so when both flag checks are true only ForceUpdate
                // starts. SystemDown is checked only when e() is false.
                val application = target as BaseApplication
                val appFlags = AppServiceLocator.provider.appFlagsProvider
                if ((appFlags.flags as io.sentry.internal.debugmeta.c_2).e()) {
                    AppNotAvailableActivity.start(application, ForceUpdate)
                } else {
                    val currentAppFlags = AppServiceLocator.provider.appFlagsProvider
                    if ((currentAppFlags.flags as io.sentry.internal.debugmeta.c_2).a()) {
                        AppNotAvailableActivity.start(application, SystemDown)
                    }
                }
            }
        }
    }
}
