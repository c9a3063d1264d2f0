package app.logging

import app.logging2.Logger3

/** Same logger as [Logger3]. */
typealias AppLog = Logger3
