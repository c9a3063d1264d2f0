package app.queries

import app.locality.helpers.LocalityHelper
import geo.locality.recent.LocalityRepository

/**
 * What the zone selection looks localities up with: the recent localities ([pushManager]), the
 * locale-aware [localityHelper], whether typed text is autocompleted, the screen's search mode
 * and the city the zones belong to. Each is set before the query is handed on.
 */
class LocalityQuery {

    var pushManager: LocalityRepository? = null

    var localityHelper: LocalityHelper? = null

    var autocompleteEnabled: Boolean = false

    var searchMode: Int? = null

    var parentCityId: String? = null
}
