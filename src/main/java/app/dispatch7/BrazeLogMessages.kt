package app.dispatch7

import com.braze.ui.BrazeWebViewClient

/**
 * The message Braze logs when the web view [client] cannot read the javascript additions of its
 * HTML message, naming the kind of message it shows.
 */
fun BrazeWebViewClient.Companion.f(client: BrazeWebViewClient): String =
    "Failed to get HTML ${client.type.name} javascript additions"

/**
 * The message Braze's UriAction logs when it points a deep link intent at the app's own activity
 * found in [resolveInfo]: the package it sets.
 */
fun deepLinkPackageMessage(resolveInfo: android.content.pm.ResolveInfo): String =
    "Setting deep link intent package to ${resolveInfo.activityInfo.packageName}."
