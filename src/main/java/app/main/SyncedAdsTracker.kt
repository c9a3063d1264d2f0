package app.main

import ad2.AdRepository
import app.di.AppComponent2
import app.sync2.SyncScheduler
import app.usecase.AppServiceLocator
import components.GeneratedComponentOwner

/**
 * What the main screen's synced-ads count works with: [scheduler] runs the sync work (cancelled
 * before counting), and [repository] counts the ads synced for a user.
 */
internal class SyncedAdsTracker(val scheduler: SyncScheduler, val repository: AdRepository)

/**
 * The synced-ads count of the main screen: the view model's sync scheduler, and the ad repository
 * of the application's component (its single instance).
 */
internal val MainViewModel.tracker: SyncedAdsTracker
    get() {
        val component = (AppServiceLocator.appContext().applicationContext as GeneratedComponentOwner)
            .generatedComponent() as AppComponent2
        return SyncedAdsTracker(syncScheduler, component.provideRankingFetchServiceProvider.get() as AdRepository)
    }
