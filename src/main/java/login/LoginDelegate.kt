package login

import flow.EventFlow

/** The part of a login screen that runs a social sign-in: it hides the progress and hands the outcome to the view model. */
interface LoginDelegate {

    /** The login screen's view model: it takes the signed-in token, and its [events] carry failures to the UI. */
    interface SignInModel {
        val events: EventFlow

        fun onSignedIn(token: String)
    }

    /** Hides the sign-in progress. */
    fun hideProgress()

    /** The view model the outcomes go to. */
    fun loginViewModel(): SignInModel
}
