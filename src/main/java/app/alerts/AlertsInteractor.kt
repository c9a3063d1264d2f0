package app.alerts

/** The alerts of saved searches as the edit search screen switches them: the search radius use case. */
typealias AlertsInteractor = app.search8.SearchRadiusUseCase
