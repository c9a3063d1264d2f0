package agencydetail

/** The detail of an agency (not a court), which can be contacted from the agency map. */
typealias AgencyInfo = app.model.Agency2
