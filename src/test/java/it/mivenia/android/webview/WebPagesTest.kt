package it.mivenia.android.webview

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extra.Extra
import app.home.HomeFragment
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.property.presentation.WebViewPropertyActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(LaunchActivityTest.DeviceStart::class)
class WebPagesTest {

    @Test
    fun theValuationShortcutThePublishButtonAndThePropertyPagesLoadTheirUrlInTheWebView() {
        // The device is online.
        val application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = (main.supportFragmentManager.fragments.single { it.isVisible } as HomeFragment).requireView()
        // The home sections arrive from a read in the background; one that arrives above the first shown is scrolled up to.
        repeat(300) { if (home.findViewById<View>(R.id.shortcut_adapter_icon) == null) { Thread.sleep(100); home.findViewById<RecyclerView>(R.id.recycler)!!.scrollToPosition(0); idle() } }
        home.findViewById<View>(R.id.shortcut_adapter_icon)!!.performClick()
        val valuation = Robolectric.buildActivity(WebViewSlidingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // The site's valuation page, on the site the app is pointed at (the backend stand-in).
        assertTrue(loadedUrl(valuation)!!.matches(Regex("http://127\\.0\\.0\\.1:\\d+/EN/valuation\\?language=EN")))
        // The home's "Publish a listing" loads the site's publish page.
        repeat(300) { if (home.findViewById<View>(R.id.btn_publish) == null) { Thread.sleep(100); home.findViewById<RecyclerView>(R.id.recycler)!!.scrollToPosition(0); idle() } }
        home.findViewById<View>(R.id.btn_publish)!!.performClick()
        val publish = Robolectric.buildActivity(WebViewSlidingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue(loadedUrl(publish)!!.matches(Regex("http://127\\.0\\.0\\.1:\\d+/pubblica-annuncio/\\?language=EN")))

        // The pages of a property (selling it, the user's home, the valuations, evaluating it, publishing it), as the main screen opens them.
        for (property in listOf(0, 3, 2, 6, 1)) {
            val intent = Intent(main, WebViewPropertyActivity::class.java).putExtra("key_web_view_property_extra", Extra("https://www.mivenia.it/page$property", property))
            val page = Robolectric.buildActivity(WebViewPropertyActivity::class.java, intent).setup().get()
            idle()
            assertEquals("https://www.mivenia.it/page$property?language=EN", loadedUrl(page))
        }
    }

    private fun loadedUrl(activity: android.app.Activity): String? =
        shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
