package app.parcel2

import com.facebook.GraphRequest

/**
 * Receives the outcome of a Graph API request.
 */
fun interface ButtonSizes {

    fun onResult(action: Action)

    /** This callback in the form the Graph API requests take. */
    fun asGraphCallback(): GraphRequest.Callback = GraphRequest.Callback { response -> onResult(Action(response)) }
}
