/*
 * Hosts a ComposeHostFragment as the content of a BaseSlidingActivity and forwards the
 * ContactArguments taken from the intent. getContactIntent stores the arguments under
 * "arg_arguments", which is the key createContentFragment reads and also the key of the fragment's
 * bundle.
 */
package it.mivenia.android.ad.detail.advertiser.presentation

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import base.BaseSlidingActivity
import app.advertiser.ComposeHostFragment
import sensor.BundleUtils
import contactargs.ContactArguments
import intents.IntentExtras

/**
 * Advertiser contact activity, hosting a single contact fragment.
 */
@AndroidEntryPoint
class ContactAdvertiserActivity : BaseSlidingActivity() {
    /* -------------------------------------------------
     * Lifecycle.
     * ------------------------------------------------- */

    override fun createContentFragment(): Fragment {
        // A null intent and a missing or null extra both end in IllegalArgumentException, so an
        // intent built by getContactIntent with null args fails here.
        val args = intent?.let { IntentExtras.getParcelableExtra(it, "arg_arguments", ContactArguments::class.java) }
            ?: throw IllegalArgumentException("Invalid arguments provided")
        return ComposeHostFragment().apply {
            arguments = BundleUtils.bundleOf("arg_arguments" to args)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens this activity for [args], under the extra key it reads them from. */
        @JvmStatic
        fun getContactIntent(context: android.content.Context, args: ContactArguments?): android.content.Intent =
            android.content.Intent(context, ContactAdvertiserActivity::class.java).putExtra("arg_arguments", args)
    }
}
