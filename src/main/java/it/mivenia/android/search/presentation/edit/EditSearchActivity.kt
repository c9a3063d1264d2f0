/*
 * Builds this screen's content fragment by reading the search, analytics arguments, result total,
 * area surface, saved-searches flag, delete mode and entry point from the launching intent, then
 * copying them under the same keys into the arguments of an EditSearchFragment. On API 34 and
 * later the typed getSerializableExtra overload is used; earlier releases use the untyped call
 * with a safe cast, so a value of the wrong type becomes null instead of throwing.
 */
package it.mivenia.android.search.presentation.edit

import app.search.alerts.DeleteSearchMode
import app.search.alerts.EditSearchFragment
import app.analytics2.EntryPoint
import android.os.Build
import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import intents.IntentExtras
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable
import sensor.BundleUtils

/**
 * Alert item detail screen.
 */
class EditSearchActivity : BaseSlidingActivity() {

    /**
     * @return Fragment for this screen.
     */
    override fun createContentFragment(): Fragment {
        // The search extra is required: if it is absent, the !! throws a NullPointerException and
        // no fragment is created.
        val search = IntentExtras.getParcelableExtra(intent, EXTRA_SEARCH_ITEM, Search::class.java)!!

        val analyticsArgs: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("extra_search_analytics_args", Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_search_analytics_args")
        }

        // Int::class.javaObjectType gives the boxed Integer class, which is what a stored Int
        // extra actually is; a primitive class could never match the stored object.
        val searchTotal: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("search_total_results", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("search_total_results") as? Int
        }
        val areaSurface: Long? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("search_area_surface", Long::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("search_area_surface") as? Long
        }
        val fromSavedSearches = intent.getBooleanExtra(EXTRA_FROM_SAVED_SEARCHES, false)
        // Unlike the other serializable extras, the delete mode is required, so a missing or
        // mistyped value makes the !! throw.
        val deleteSearchMode: DeleteSearchMode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getSerializableExtra("delete_search_mode", DeleteSearchMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("delete_search_mode") as? DeleteSearchMode
        })!!
        // The entry point may be null when none was passed, and it is forwarded as is.
        val entryPoint = IntentExtras.getParcelableExtra(intent, "entry_point", EntryPoint::class.java)

        return EditSearchFragment().apply {
            arguments = BundleUtils.toBundle(
                EXTRA_SEARCH_ITEM to search,
                "extra_search_analytics_args" to analyticsArgs,
                "search_total_results" to searchTotal,
                "search_area_surface" to areaSurface,
                EXTRA_FROM_SAVED_SEARCHES to fromSavedSearches,
                "delete_search_mode" to deleteSearchMode,
                "entry_point" to entryPoint
            )
        }
    }

    companion object {
    private const val EXTRA_SEARCH_ITEM = "search_item"
    /**
     * This key is public so that callers can set the flag under the same key the activity reads
     * back.
     */
    const val EXTRA_FROM_SAVED_SEARCHES = "extra_from_saved_Searches"
    }

}
