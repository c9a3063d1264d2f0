package agencydetail

/** The detail of an agency, as opposed to a court ([CourtCaseUiModel]). */
typealias AgencyDetailUiModel2 = app.model.Agency2
