/*
 * A parcelable value with listing arguments and a reload flag; it uses the same searchesFragment
 * id as Home but passes the name "SearchResultsFragment".
 */
package app.ui.model2

import app.analytics2.EntryPoint
import com.fenrorix.android.R
import kotlinx.parcelize.Parcelize
import search.results.ListingArgs

@Parcelize
data class Listing(val listingArgs: ListingArgs,
                   val isListingToReload : Boolean,
                   override val entryPoint: EntryPoint?) :
    ButtonSizes(R.id.searchesFragment, "SearchResultsFragment")
