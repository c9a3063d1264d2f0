package filtersui

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import searchstore.SearchesFilter

/** Reads the filter screens' results out of their bundles. */
object FiltersBundles {

    /**
     * The filter of the saved searches list handed back under "extra_search_searches_filter_args",
     * read with the typed getter; null when absent.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun searchesFilter(bundle: Bundle): SearchesFilter? =
        bundle.getSerializable("extra_search_searches_filter_args", SearchesFilter::class.java)
}
