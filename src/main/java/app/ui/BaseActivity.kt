package app.ui

/** The base activity of the app's screens. */
typealias BaseActivity = app.main.BaseActivity
