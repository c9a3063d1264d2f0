package results

/*
 * Outcome of a repository call under the names the login and search helpers use; same as
 * app.usecase.Result2 and its Success / ErrorState kinds.
 */

/** Either a [ValueSuccess] with its value or a [ValueFailure] with the error. */
typealias Value = app.usecase.Result2<Any?>

/** A successful outcome holding its value. */
typealias ValueSuccess = app.usecase.Success<Any?>

/** A failed outcome holding the error. */
typealias ValueFailure = app.usecase.ErrorState
