/*
 * The error state of app.usecase, the failed case of an Outcome.
 */
package outcome

typealias Failure = app.usecase.ErrorState
