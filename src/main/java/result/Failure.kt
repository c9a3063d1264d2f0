/*
 * Names app.usecase's failed-result type Failure within this result package.
 */
package result

typealias Failure = app.usecase.ErrorState
