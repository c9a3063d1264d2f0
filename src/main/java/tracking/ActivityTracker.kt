package tracking

import androidx.activity.ComponentActivity
import visits.VisitObserver

/**
 * Pairs an activity with the observer that tracks its visits; the observer is attached by the
 * activity once it is created.
 */
class ActivityTracker(
    @JvmField val activity: ComponentActivity,
    @JvmField val observer: VisitObserver
)
