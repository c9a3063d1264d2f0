package results

/** A failed result holding its error; the same as [app.usecase.ErrorState]. */
typealias Failure = app.usecase.ErrorState
