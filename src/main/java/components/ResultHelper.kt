package components

/** The builders of the search components; same as [app.helpers.ResultHelper]. */
typealias ResultHelper = app.helpers.ResultHelper
