package localities

import app.map.model2.MapHelper
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search

/**
 * The place [search] looks in, read from its "luogo" filter and labelled [centerLabel]; null when
 * it has none. Same as [MapHelper.parseLocation].
 */
fun locationOf(search: Search?, centerLabel: String?): Location? = MapHelper.parseLocation(search, centerLabel)
