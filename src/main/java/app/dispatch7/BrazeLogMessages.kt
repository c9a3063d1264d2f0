package app.dispatch7

import com.braze.ui.BrazeWebViewClient

/**
 * The message Braze logs when the web view [client] cannot read the javascript additions of its
 * HTML message, naming the kind of message it shows.
 */
fun BrazeWebViewClient.Companion.f(client: BrazeWebViewClient): String =
    "Failed to get HTML ${client.type.name} javascript additions"
