/*
 * Makes the account credentials LoginResultWrapper reachable from the social package.
 */
package social

typealias LoginResultWrapper = app.account.credentials.LoginResultWrapper
