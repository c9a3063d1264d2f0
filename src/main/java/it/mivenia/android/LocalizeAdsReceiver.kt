package it.mivenia.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the local "immo.intent.action.LOCALIZE_ADS" broadcast, which asks the main screen to
 * locate the ads of the current search (show the search results page); registered only while the
 * main screen is started.
 */
class LocalizeAdsReceiver(private val onLocalizeAds: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_LOCALIZE_ADS) onLocalizeAds()
    }

    companion object {
        const val ACTION_LOCALIZE_ADS = "immo.intent.action.LOCALIZE_ADS"
    }
}
