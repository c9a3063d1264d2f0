package app.markers

import it.mivenia.android.ad.domain.model.Ad

/**
 * The ads loaded for a map area.
 */
data class AdListWrapper(val ads: List<Ad>)
