/*
 * Lists open-source licenses and opens the chosen one in a sliding web view. A Hilt-provided view
 * model streams the license list, and each emission replaces the adapter's items and redraws the
 * whole list. Item clicks reach openWebView through a method reference, which builds the web view
 * intent and launches it. The toolbar shows a fixed title and goes back on navigation clicks.
 */
package it.mivenia.android.privacy.presentation

import ad.detail.ShortcutAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseBindingActivity
import bindings.ActivityLicensesBinding
import dagger.hilt.android.AndroidEntryPoint
import it.mivenia.android.R
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.launch
import privacy.LicensesViewModel
import utils.launchActivityIfSafe

@AndroidEntryPoint
class LicensesActivity : BaseBindingActivity<ActivityLicensesBinding>() {

    companion object {
            private const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<LicensesViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        // A bound reference, so the adapter calls openWebView on this activity instance.
        val onItemClickListener = ::openWebView
        val adapter = ShortcutAdapter().also {
            it.onItemClick = onItemClickListener
            // Starts empty so nothing shows until the first licenses emission.
            it.items = emptyList<Any>()
        }
        (binding as ActivityLicensesBinding).recyclerView.apply {
            // Default orientation is vertical, and the divider below reuses it so lines fall
            // between rows.
            val linearLayoutManager = LinearLayoutManager(this@LicensesActivity)
            layoutManager = linearLayoutManager
            this.adapter = adapter
            val dividerItemDecoration =
                DividerItemDecoration(this@LicensesActivity, linearLayoutManager.orientation)
            addItemDecoration(dividerItemDecoration)
        }
        lifecycleScope.launch {
            viewModel.licenses.collect { licenses ->
                adapter.items = licenses
                // Redraws every row on each emission, since the whole list is replaced rather than
                // diffed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setupObservers() {
        with(binding as ActivityLicensesBinding) {
            toolbar.setTitle(R.string.open_source_licenses)
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityLicensesBinding.inflate(inflater)

    /**
     * The third argument is passed through as the web view's analytics open mode; the url may be
     * null and is handed on as it is.
     */
    fun openWebView(url: String?, title: String, dependency: String) {
        WebViewSlidingActivity.createIntent(
            context = this,
            url = url,
            title = title,
            analyticsOpenMode = dependency,
        ).also {
            launchActivityIfSafe(it)
        }
    }
}
