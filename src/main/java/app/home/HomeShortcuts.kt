package app.home

import android.app.Activity
import app.usecase.AppServiceLocator
import config.DefaultAppConfiguration
import it.mivenia.android.MainActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import logging.Logger
import requests.ShortcutRequest
import util.LangHelper

/*
 * The home shortcuts that open a page of the website (the valuation and the mortgage pages).
 */

/**
 * What the shortcut pages' addresses are built from: the shortcut addresses of the app
 * configuration (first) and the language path of the site (second), null in the site's default
 * language.
 */
val HomeFragment.shortcutUrlBuilder: Pair<DefaultAppConfiguration, String?>
    get() {
        val language = LangHelper.currentLanguage()
        val path = language.takeIf { it.isNotEmpty() && it != LangHelper.defaultLanguage }
        return DefaultAppConfiguration(AppServiceLocator.getConfig()) to path
    }

/** Who opens a tapped shortcut: the main screen hosting the home page; null under another host. */
val HomeFragment.shortcutHandler: Activity?
    get() = activity as? MainActivity

/**
 * Opens the page of the shortcut of [request] in the app's web view; a shortcut without a page
 * opens nothing.
 */
fun MainActivity.openShortcut(request: ShortcutRequest) {
    val url = request.url
    if (url == null) {
        Logger.log("HomePageFragment", "Shortcut %d has no page to open", request.shortcutId)
        return
    }
    startActivity(WebViewSlidingActivity.createIntent(this, url, request.params.addTracking))
}
