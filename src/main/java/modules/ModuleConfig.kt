package modules

/** The component of the signed-in session, whose objects live as long as the session. */
typealias ModuleConfig = app.di.SessionComponent
