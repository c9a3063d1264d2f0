package agencyui

/** An agency working in the searched area, as the results list shows it. */
typealias AreaAgency = app.agency.model.AreaAgencyModel
