package app.home

import ad.mapping.SortOrderItem
import android.app.Activity
import android.content.Intent
import app.navigation.ListingExtra
import app.ui.model2.ListingLoadParams
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.MainActivity
import listings.AdDetailDao

/**
 * Opens a listing from the home page: the main screen is brought back to the front (an existing
 * one is reused) and loads [ListingExtra] of the request.
 */
class HomeDetailOpener(private val activity: Activity) {

    fun open(request: ListingLoadParams) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_extra_args", ListingExtra(request))
        )
    }
}

/** The opener of the listings tapped on the home page; null while the fragment is not attached. */
val HomeFragment.detailOpener: HomeDetailOpener?
    get() = activity?.let { HomeDetailOpener(it) }

/** The sort options the application offers, as the home cards pick the one a listing opens with. */
fun FenroRixApplication.contractsConfig(): AdDetailDao = createDataSources()

/** The sort options of the ads list. */
val AdDetailDao.contracts: List<SortOrderItem>
    get() = items

/** The code of a sort option, its id: OF5 is the most recent first. */
val SortOrderItem.code: String
    get() = id
