package app.locality.metro

import android.os.Bundle
import androidx.core.os.BundleCompat
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The suggestion a metro suggestion click hands back (the ON_METRO_SUGGESTION_CLICKED_KEY result),
 * stored under SUGGESTION_BUNDLE; null when the result holds none.
 */
fun Bundle.extractSuggestion(): LocalitySearchSuggestion? =
    BundleCompat.getParcelable(this, "SUGGESTION_BUNDLE", LocalitySearchSuggestion::class.java)
