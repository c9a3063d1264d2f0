package profile.webview

/**
 * The state the profile refresh publishes once the user is logged out: the same as
 * [LogoutEvent], on which the screen closes with the logout command.
 */
typealias BooleanProvider = LogoutEvent
