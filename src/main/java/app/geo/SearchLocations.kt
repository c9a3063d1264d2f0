package app.geo

import app.map.model2.MapHelper
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search

/**
 * The locality the search's "luogo" filter names, labelled [centerLabel]; null when the search has
 * none.
 */
fun Search?.parseLocation2(centerLabel: String?): Location? = MapHelper.parseLocation(this, centerLabel)
