package it.mivenia.android.presentation

import analytics.Tracker
import com.fenrorix.android.FenroRixApplication
import flags.GrowthBookFeatureFlagsServiceFactory

/**
 * The services the application start reads from [FenroRixApplication]: the factory of the
 * GrowthBook flags service and the Firebase and marketing (Braze) trackers.
 */
val FenroRixApplication.growthBookFeatureFlagsServiceFactory: GrowthBookFeatureFlagsServiceFactory
    get() = GrowthBookFeatureFlagsServiceFactory.instance

/** The Firebase Analytics tracker of the application. */
val FenroRixApplication.analyticsTracker: Tracker
    get() = FirebaseTracker(this)

/** The marketing tracker of the application: Braze. */
fun FenroRixApplication.marketingTracker(): Tracker = BrazeMarketingTracker(this)
