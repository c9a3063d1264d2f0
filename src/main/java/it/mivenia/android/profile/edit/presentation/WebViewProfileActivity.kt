/*
 * Shows a profile web page inside a fragment under a toolbar whose navigation button closes the
 * screen; the page URL comes from the intent built by createIntent. The options menu's copy action
 * calls the shared ProfileViewModel, and the activity watches that model's toast flag, showing a
 * short "copied" toast each time it turns true. The flag is set back to false in onPause, and home
 * callbacks are delegated to a DefaultHomeCallbacks built with null.
 */
package it.mivenia.android.profile.edit.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.BaseBindingActivity
import app.main.DefaultHomeCallbacks
import app.main.HomeCallbacks
import app.main.viewModel
import app.ui.binding.ToolbarFragmentBinding
import app.web.WebViewBaseFragment
import it.mivenia.android.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import profile.webview.ProfileViewModel
import profile.webview.WebViewProfileFragment

class WebViewProfileActivity : BaseBindingActivity<ToolbarFragmentBinding>(),
    HomeCallbacks by DefaultHomeCallbacks(null) {

    internal val viewModel: ProfileViewModel by viewModel {
        ProfileViewModel(application)
    }

    /** The progress callbacks of this screen: shows progress while the profile page loads. */
    internal val refreshDelegate: HomeCallbacks
        get() = this

    override fun inflateBinding(inflater: LayoutInflater): ToolbarFragmentBinding {
        return ToolbarFragmentBinding.inflate(inflater)
    }

    /**
     * The fragment is added on init unless one with the same tag was already restored.
     */
    override fun init(savedInstanceState: Bundle?) {
        val fragmentManager = supportFragmentManager
        // A fragment already tagged "WebViewActivity" means one was restored after recreation, so
        // adding another would stack a second copy over it.
        if (fragmentManager.findFragmentByTag("WebViewActivity") != null) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        val containerId = binding.fragmentContainer.id
        val fragment = WebViewProfileFragment()
        // The key must match the one createIntent writes; a missing extra gives null, which is
        // passed to buildArgs unchanged.
        val url = intent.getStringExtra("WebViewProfileActivity.Url")
        fragment.arguments = WebViewBaseFragment.buildArgs(url)
        fragmentTransaction.add(containerId, fragment, "WebViewActivity")
        fragmentTransaction.commit()
    }

    override fun setupObservers() {
        binding.toolbar.apply {
            setTitle(R.string.gdpr_name)
            setSupportActionBar(this)
            setNavigationOnClickListener { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts whenever the activity reaches CREATED and is cancelled on
            // destroy, and collectLatest drops an unfinished handler when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isToastVisible.collectLatest { visible ->
                    if (visible) {
                        Toast.makeText(this@WebViewProfileActivity, R.string.copied, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile_webview, menu)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The copy item is consumed here by returning true; all other items fall through to the
        // default handling.
        if (item.itemId == R.id.action_copy) {
            viewModel.copyUrl()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Clearing the flag on pause stops a leftover true from showing the toast again when a new
        // collector starts, for example after the activity is recreated.
        viewModel.isToastVisible.value = false
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Opens the profile web page at [url].
         */
        @JvmStatic
        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, WebViewProfileActivity::class.java).putExtra("WebViewProfileActivity.Url", url)
    }
}
