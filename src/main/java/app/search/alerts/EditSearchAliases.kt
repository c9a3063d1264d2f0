package app.search.alerts

/** The collector of the edit-search flows, under the name used by the state observers. */
typealias EditSearchStateCollector = EditSearchEventCollector

/** The edit-search view model, under the name used by its helpers. */
typealias AlertsViewModel = EditSearchViewModel

/** The locality section state under the names used by the collector. */
typealias LocalityUiState = ChoiceOwner

typealias ActiveUiState = Active

typealias LocalityHiddenState = Inactive

/** The search name state, as collected by the name field. */
typealias SearchNameEvent = RemoteNameModel
