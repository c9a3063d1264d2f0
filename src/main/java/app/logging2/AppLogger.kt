package app.logging2

/** Same logger as [Logger3]. */
typealias AppLogger = Logger3
