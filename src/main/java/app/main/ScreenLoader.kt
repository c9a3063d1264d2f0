/*
 * Swaps the main screen's pages inside R.id.fragment_holder and finds each page by its screen tag.
 * Requests made while the lifecycle is below RESUMED are held in pendingScreen and pendingAnimate
 * and replayed by onResume. When resumed, showScreen does one of three things: it adds a new
 * fragment; it reuses the existing one for the tag when animate is set; or it hands the existing
 * one to p and adds a fresh instance. The return value tells whether an existing page was reused.
 */
package app.main

import androidx.fragment.app.g0
import androidx.fragment.app.A
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.v0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.fragment.MessagesFragment
import app.home.HomeFragment
import app.logging2.Logger3
import app.analytics.event.AdIdRange
import app.tabs.TabsFragment
import it.mivenia.android.R
import profile.ProfileFragment
import search.results.SearchResultsArgs
import search.results.SearchResultsFragment
import sensor.BundleUtils

class ScreenLoader(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private var pendingScreen: AdIdRange? = null
    private var pendingAnimate = false

    fun showScreen(screen: AdIdRange, saveLastFragmentPosition: Boolean): Boolean {
        // Keeping the last fragment (and its scroll position) is what shows it again animated.
        val animate = saveLastFragmentPosition
        val isResumed = lifecycle.currentState >= Lifecycle.State.RESUMED
        if (!isResumed) {
            // Only the latest deferred request is kept, so an earlier one is overwritten, and
            // false reports that nothing was shown.
            pendingScreen = screen
            pendingAnimate = animate
            return false
        }

        val fragment: Fragment
        val tag = screen.tag

        val transaction = androidx.fragment.app.a_2(fragmentManager)

        fragmentManager.A?.let {
            transaction.m(it)
        }

        // The tag lookup decides the case below: with no match, a new fragment is always created,
        // even when animate is set.
        val existing = fragmentManager.findFragmentByTag(tag)
        val hasAnimation: Boolean

        when {
            existing == null -> {
                fragment = createFragment(screen)
                transaction.d(R.id.fragment_holder, fragment, tag, 1)
                hasAnimation = false
            }
            animate -> {
                fragment = existing
                if (screen is FavouritesRoute) {
                    // A reused fragment keeps the arguments from its creation, so the new entry
                    // point is handed over through g0 with a result key instead.
                    fragmentManager.g0(
                        BundleUtils.bundleOf(
                            "key_args_entry_point" to screen.args.entryPoint
                        ),
                        "key_favourites_entry_point"
                    )
                }
                if (screen is MessagesRoute) {
                    fragmentManager.g0(
                        BundleUtils.bundleOf(
                            "key_args_entry_point" to screen.entryPoint
                        ),
                        "key_messages_entry_point"
                    )
                }
                transaction.b(v0_2(fragment, 7))
                hasAnimation = true
            }
            else -> {
                // No animation requested but screen exists — swap it
                transaction.p(existing)
                // This path creates a new instance, so state held by the old one is not carried
                // over.
                fragment = createFragment(screen)
                transaction.d(R.id.fragment_holder, fragment, tag, 1)
                hasAnimation = false
            }
        }

        transaction.r(fragment)
        transaction.r = true

        Logger3.debug(
            "MainActivityScreenLoader",
            "Swap $tag -  ${System.identityHashCode(fragment)} - $animate"
        )

        transaction.l()
        // Clearing after the commit stops onResume from showing the same screen again.
        pendingScreen = null

        return hasAnimation
    }

    /**
     * Shows the page of [screen] as the main screen asks for it, keeping an already created page
     * (and its position) when it is shown again.
     */
    fun load(screen: AdIdRange) {
        // load always asks to reuse, so an existing page is shown again rather than recreated.
        showScreen(screen, saveLastFragmentPosition = true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The deferred request is replayed with the animate flag that was saved alongside it.
        pendingScreen?.let { showScreen(it, pendingAnimate) }
    }

    private fun createFragment(screen: AdIdRange): Fragment = when (screen) {
        is HomePageDestination -> HomeFragment()
        is FavouritesRoute -> TabsFragment().apply {
            arguments = BundleUtils.bundleOf("key_tabs_args" to screen.args)
        }
        is SearchResultsRoute -> SearchResultsFragment().apply {
            arguments = BundleUtils.bundleOf("key_search_results_args" to SearchResultsArgs(screen.args.search, screen.args.sortOrder, null))
        }
        is MessagesRoute -> MessagesFragment().apply {
            arguments = BundleUtils.bundleOf(
                "selectedThreadId" to screen.threadId,
                "entry_point" to screen.entryPoint
            )
        }
        is ProfileDestination -> ProfileFragment()
        else -> error("No fragment for screen $screen")
    }
}
