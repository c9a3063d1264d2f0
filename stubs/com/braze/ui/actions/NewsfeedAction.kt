package com.braze.ui.actions

/**
 * Stand-in for Braze's News Feed action (com.braze.ui.actions.NewsfeedAction): the News Feed was
 * removed from the Braze SDK before version 41, which the app builds on. Only the log message the
 * app's dispatcher (app.dispatch7.SwitchFunction0) reads is kept; no action is run.
 */
class NewsfeedAction {
    companion object {
        /** The message logged when a News Feed action is asked for. */
        @JvmStatic
        fun a(): String = "News Feed actions are not supported by this Braze SDK. Doing nothing."
    }
}
