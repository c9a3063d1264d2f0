package result

/** The outcome of a call: [app.usecase.Success] with its value or [ErrorState] with the failure. */
typealias Result<T> = app.usecase.Result2<T>
