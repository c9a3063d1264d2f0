package constraintcontrollers

/**
 * Told when the state a work constraint depends on changes.
 */
fun interface ConstraintListener {
    fun onConstraintChanged(state: Any?)
}
