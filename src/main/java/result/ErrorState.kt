/*
 * Gives the failed-result type ErrorState of app.usecase a name here.
 */
package result

typealias ErrorState = app.usecase.ErrorState
