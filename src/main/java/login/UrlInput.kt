package login

/**
 * The web address opened through the login contract's web view branch.
 */
typealias UrlInput = app.login3.SilentLoginResultInput
