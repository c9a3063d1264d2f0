package app.logging2

/** The [Logger] that network interceptors are built with. */
class LogWriter : Logger
