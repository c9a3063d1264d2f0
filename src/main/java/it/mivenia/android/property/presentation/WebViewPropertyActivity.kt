/*
 * Hosts one web page fragment chosen by the integer webViewProperty in the intent's parcelable
 * extra, and sets the toolbar title from the same value. init places the fragment only on a fresh
 * launch, while setupObservers reads the extra again to decide whether the toolbar is shown with a
 * title and back navigation or hidden. Both read the extra non-null, so launching without it
 * throws.
 */
package it.mivenia.android.property.presentation

import activity.prepareActivity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.main.BaseBindingActivity
import bundles.bundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarFragmentBinding
import app.extra.Extra
import app.home.webview.WebViewMyHomeFragment
import intents.IntentExtras
import it.mivenia.android.R
import webview.WebViewPublishFragment
import sell.webview.SellPropertyWebFragment
import app.valuation.webview.EvaluatePropertyFragment
import app.valuation.webview.PropertyValuationListFragment
import app.web.WebViewBaseFragment

@AndroidEntryPoint
class WebViewPropertyActivity : BaseBindingActivity<ToolbarFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate.
        prepareActivity(this, 14)
        super.onCreate(savedInstanceState)
    }

    //region SETUP

    override fun inflateBinding(inflater: LayoutInflater) = ToolbarFragmentBinding.inflate(inflater)

    override fun init(savedInstanceState: Bundle?) {
        //If it' a normal launch (not a restore) we can initialize the fragment
        if (savedInstanceState == null) {
            // The !! throws a NullPointerException when the extra is missing.
            val extra = IntentExtras.getParcelableExtra(intent, "key_web_view_property_extra", Extra::class.java)!!

            // Pick the fragment for the requested web view type
            val fragment =
                when (extra.webViewProperty) {
                    // Types 0 and 8 both open the sell fragment with the same arguments.
                    0, 8 -> {
                        SellPropertyWebFragment().apply {
                            arguments = WebViewBaseFragment.buildArgs(extra.url)
                        }
                    }
                    3 -> {
                        WebViewMyHomeFragment().apply {
                            arguments = WebViewBaseFragment.buildArgs(extra.url)
                        }
                    }
                    // The publish fragment takes its url under the "webview_url" key instead of
                    // the arguments built by WebViewBaseFragment.buildArgs.
                    1, 4, 5, 7 -> {
                        WebViewPublishFragment().apply {
                            arguments = bundle(
                                "webview_url" to extra.url
                            )
                        }
                    }
                    2 -> {
                        PropertyValuationListFragment().apply {
                            arguments = WebViewBaseFragment.buildArgs(extra.url)
                        }
                    }
                    6 -> {
                        EvaluatePropertyFragment().apply {
                            arguments = WebViewBaseFragment.buildArgs(extra.url)
                        }
                    }
                    else -> throw IllegalArgumentException("Invalid web view property")
                }

            // The replace swaps out anything already in the container.
            supportFragmentManager.commit {
                replace(binding.fragmentContainer.id, fragment)
            }
        }
    }

    override fun setupObservers() {
        // Read again here, so a missing extra fails in this method as well.
        val extra = IntentExtras.getParcelableExtra(intent, "key_web_view_property_extra", Extra::class.java)!!

        //Initialize the toolbar
        with (binding.toolbar) {
            // Mapping title of Toolbar
            val title = when (extra.webViewProperty) {
                // Types 1, 5, 7 and 8 fall to null; for example, type 4 shows a web_page_review
                // title, while type 7 hides the toolbar.
                0 -> R.string.sell_house
                2 -> R.string.valuate_house
                3 -> R.string.property_valutatlon_detail_title_mod_myhome
                4 -> R.string.web_page_review
                6 -> R.string.property_valuations
                else -> null
            }

            // Inside this block, this is the title resource id, and setTitle goes to the toolbar
            // received through with.
            title?.run {
                setTitle(this)
                // The toolbar becomes the action bar only when it has a title.
                setSupportActionBar(this@with)
                isVisible = true
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener {
                    // Going through the dispatcher lets any registered back callbacks, such as a
                    // fragment's, handle the press first.
                    onBackPressedDispatcher.onBackPressed()
                }
            } ?: kotlin.run {
                // Without a title the toolbar stays hidden and is never set as the action bar.
                isVisible = false
            }
        }
    }

    //endregion
}
