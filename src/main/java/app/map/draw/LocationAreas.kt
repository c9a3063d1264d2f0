package app.map.draw

import ads.visibility.AdVisibilityPolicy
import it.mivenia.android.geo.locality.domain.model.Location

/** The area the location is drawn as: its circle when it has one, else the points of its polygon. */
internal val Location.area: Any?
    get() = this.circle ?: this.points

/** Whether the policy is on, as the travel modes read it. */
internal val AdVisibilityPolicy.isEnabled: Boolean
    get() = this.isEnabled()
