package activities

import android.app.Activity

/**
 * Gives the repositories of a screen the [activity] they are built for; [retained] tells whether
 * they outlive it (kept across configuration changes) or end with it.
 */
class ActivityProvider(val activity: Activity, val retained: Boolean)
