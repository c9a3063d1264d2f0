/*
 * Shows the terms and privacy menu as a simple list, with an extra entry when notifications are
 * enabled. Analytics, configuration and consent are injected by Hilt, and a reading event is sent
 * each time the list is built. Rows come from a string resource array, and clicks are handled by a
 * separate listener bound to this activity.
 */
package it.mivenia.android.privacy.presentation

import app.analytics2.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import app.main.BaseBindingActivity
import bindings.ActivityTermsPrivacyBinding
import consent.ConsentRepository
import dagger.hilt.android.AndroidEntryPoint
import analytics.event.PrivacyReadingEvent
import it.mivenia.android.R
import javax.inject.Inject
import privacy.TermsItemClickListener
import app.config.AppConfig

@AndroidEntryPoint
class TermsPrivacyActivity : BaseBindingActivity<ActivityTermsPrivacyBinding>() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var consentRepository: ConsentRepository

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        // Registered in the constructor so it runs as soon as a context is available, with the
        // value 11.
        addOnContextAvailableListener(agency.map.ActivityInjectorCallback(this, 11))
    }

    override fun init(savedInstanceState: Bundle?) {
        analyticsManager.trackEvent(PrivacyReadingEvent)
        // Copied into a mutable list because ArrayAdapter.add appends to the list it was given and
        // would fail on a fixed-size one.
        val x = resources.getStringArray(R.array.terms_privacy).toMutableList()
        val adapter = ArrayAdapter(this,
            R.layout.item_terms_privacy,
            R.id.item_title,
            x
        )
        // Appended after all array entries, so when present it is always the last row.
        if(config.isNotificationsEnabled) adapter.add(getString(R.string.button_pause_notifications))
        (binding as ActivityTermsPrivacyBinding).listView.apply {
            this.adapter = adapter
            // Receives this activity, so click handling can act on it.
            onItemClickListener = TermsItemClickListener(this@TermsPrivacyActivity)
        }
    }

    override fun setupObservers() {
        with(binding as ActivityTermsPrivacyBinding) {
            toolbar.setTitle(R.string.title_activity_terms_privacy)
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityTermsPrivacyBinding.inflate(inflater)
}
