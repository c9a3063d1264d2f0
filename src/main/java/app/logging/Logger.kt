package app.logging

/** The app-wide logger, [logging.Logger]. */
typealias Logger = logging.Logger
