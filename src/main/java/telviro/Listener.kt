package telviro

/**
 * Host of the visit booking screen: when the booking request is ready, the screen opens the
 * contact form in the host's fragment manager.
 */
interface Listener
