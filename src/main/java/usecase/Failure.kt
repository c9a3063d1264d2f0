/*
 * Lets use-case code call app.usecase.ErrorState Failure; no behaviour is added.
 */
package usecase

typealias Failure = app.usecase.ErrorState
