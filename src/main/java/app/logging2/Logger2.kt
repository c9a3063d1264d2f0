package app.logging2

/** Same logger as [Logger3]. */
typealias Logger2 = Logger3
