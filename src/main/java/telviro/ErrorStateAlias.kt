package telviro

/** The failed state of the booking screen, under the name the screen checks it by. */
typealias ErrorState = Error
