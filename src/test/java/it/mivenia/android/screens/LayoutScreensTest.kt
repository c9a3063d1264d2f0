/*
 * Opens a set of screens under Robolectric, each from an intent built by its own factory method or
 * with extras put by hand, and checks that the fragment it hosts ends up resumed with a view
 * attached to the window. `open` turns an intent into a running activity and drains the main
 * looper, and `shownFragment` then picks the one resumed fragment that has a view. One test
 * recreates two of the screens and expects exactly one such fragment afterwards. Another starts
 * the call sheet from a bare host and searches its text views for the phone number.
 */
package it.mivenia.android.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import app.extra.Extra
import app.proposal.AdTelreTroState
import app.support.ResultHelper
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.energy.presentation.EnergyEfficiencyActivity
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass
import it.mivenia.android.ad.detail.feature.presentation.KeyFeaturesActivity
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import it.mivenia.android.media.gallery.GalleryActivity
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import it.mivenia.android.property.presentation.WebViewPropertyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Screens whose layouts did not match their bindings open through the intents the app builds for
 * them (or the extras their callers put), with their fragments attached and their views inflated.
 */
@RunWith(LaunchActivityTest.DeviceStart::class)
class LayoutScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Shared by the TelreTro state and the call sheet, so both screens receive the same
     * advertiser.
     */
    private val advertiser = AdvertiserInfo("1", "Agency", phones = emptyList(), type = AdvertiserType.AGENCY)

    /**
     * The intent must name an explicit component, because the class to build is loaded from that
     * name and `!!` throws on an intent without one.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs work that setup posted to the main looper, such as asynchronously committed
        // fragment transactions; without this the fragment may not yet be resumed or have a view.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * `single` throws when no fragment matches or when more than one does, so a screen that shows
     * nothing, or shows two copies, fails here.
     */
    private fun shownFragment(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed && it.view != null }

    /**
     * Walks the tree depth first: a ViewGroup yields its children's texts in child order, a
     * TextView yields its text, and any other view yields nothing. For example, a TextView "A"
     * followed by a group holding "B" gives ["A", "B"].
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun fragmentHostScreensShowTheirFragment() {
        val screens = listOf(
            WebViewProfileActivity.createIntent(context, "http://127.0.0.1:9/profile"),
            Intent(context, WebViewPropertyActivity::class.java)
                .putExtra("key_web_view_property_extra", Extra("http://127.0.0.1:9/sell", 0)),
            Intent(context, KeyFeaturesActivity::class.java)
                .putParcelableArrayListExtra("arg_key_features_groups", ArrayList<KeyFeaturesGroup>())
                .putStringArrayListExtra("arg_feature_tags", arrayListOf("Garden", "Lift")),
            Intent(context, EnergyEfficiencyActivity::class.java)
                .putExtra("arg_energy_class", EnergyClass(emptyList(), emptyList())),
            Intent(context, TelreTroActivity::class.java).putExtra(
                "arg_price_proposal_data", AdTelreTroState(advertiser, 250000L, "sale"),
            ),
            Intent(context, GalleryActivity::class.java)
                .putStringArrayListExtra("items", arrayListOf("http://127.0.0.1:9/a.jpg"))
                .putStringArrayListExtra("thumbs", arrayListOf("http://127.0.0.1:9/a.jpg")),
        )
        // The short class name is the assertion message, so a failure names the screen that broke.
        for (intent in screens) {
            val activity = open(intent)
            assertTrue(intent.component!!.shortClassName, shownFragment(activity).view!!.isAttachedToWindow)
        }
    }

    @Test
    fun fragmentHostScreensShowOneFragmentAfterARotation() {
        val screens = listOf(
            WebViewProfileActivity.createIntent(context, "http://127.0.0.1:9/profile"),
            Intent(context, GalleryActivity::class.java)
                .putStringArrayListExtra("items", arrayListOf("http://127.0.0.1:9/a.jpg"))
                .putStringArrayListExtra("thumbs", arrayListOf("http://127.0.0.1:9/a.jpg")),
        )
        for (intent in screens) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // A rotation recreates the screen from its saved state, which restores its fragment.
            val activity = Robolectric.buildActivity(type, intent).setup().recreate().get() as FragmentActivity
            shadowOf(Looper.getMainLooper()).idle()
            // Counting instead of calling `shownFragment` makes a failure report how many
            // fragments were showing, for example 2 if the restored fragment was added a second
            // time.
            assertEquals(intent.component!!.shortClassName, 1, activity.supportFragmentManager.fragments.count { it.isResumed && it.view != null })
        }
    }

    @Test
    fun callAgencySheetListsThePhones() {
        // A bare AppCompatActivity is enough as a host, because the helper only starts the sheet's
        // activity, and its shadow records the intent.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ResultHelper.startCallAgencyActivity(
            host, arrayListOf(Phone("cellulare", "+39 02 1234567")), null,
            advertiser, null,
        )

        // `nextStartedActivity` returns the intent that the helper started, and `open` then builds
        // the sheet from it.
        val sheet = open(shadowOf(host).nextStartedActivity)

        assertTrue(texts(shownFragment(sheet).requireView()).contains("+39 02 1234567"))
    }
}
