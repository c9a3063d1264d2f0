package modules

/** The application-wide component that provides the app's singletons. */
typealias ModuleHost = app.di.AppComponent2
