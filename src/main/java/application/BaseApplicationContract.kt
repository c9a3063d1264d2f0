package application

/** The application as the view models hold it. */
typealias BaseApplicationContract = android.app.Application
