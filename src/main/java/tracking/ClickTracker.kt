package tracking

import android.content.Context

/**
 * Tracks the clicks of the user.
 */
class ClickTracker() {

    /** Made from a context, as the onboarding's view model factory does. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()
}
