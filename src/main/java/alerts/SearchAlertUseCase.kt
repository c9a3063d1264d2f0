package alerts

/** Saves the edited search (with its alert) from the filters screen. */
typealias SearchAlertUseCase = app.search8.StoreSearchUseCase
