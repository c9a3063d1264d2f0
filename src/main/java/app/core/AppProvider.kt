package app.core

/** The app-wide services and configuration; same as [app.usecase.AppServiceLocator]. */
typealias AppProvider = app.usecase.AppServiceLocator
