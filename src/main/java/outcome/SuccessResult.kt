package outcome

/** A successful [Outcome], holding its value; same as [app.usecase.Success]. */
typealias SuccessResult<T> = app.usecase.Success<T>
