package agency.map

import app.model.Court

/** The court branch the map's contact is addressed to: the court itself ([Court.courtId]). */
internal val Court.branchId: String
    get() = courtId
