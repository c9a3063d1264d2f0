package app.navigation

/**
 * The professional user logged in with the e-mail form: the e-mail login's [FinishLogin].
 */
typealias ContactAdvertiserViewModel = FinishLogin
