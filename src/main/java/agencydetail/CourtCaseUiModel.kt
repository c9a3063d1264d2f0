package agencydetail

/** The detail of a court that handles auction listings, shown in place of an agency. */
typealias CourtCaseUiModel = app.model.Court
