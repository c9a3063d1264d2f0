package app.auth.recover

/** The password recovery screen; it collects its [LoginEvent] states with kind 6 of the view state collector. */
typealias PasswordRecoverFragmentLegacy = app.search3.PasswordRecoverFragment
