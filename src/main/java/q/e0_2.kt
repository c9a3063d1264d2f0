package q

/**
 * A role of AppCompat's widget layer that a shared callback object declares; it asks for no
 * members of its own, the object's behaviour comes with the roles it also takes.
 */
interface e0_2
