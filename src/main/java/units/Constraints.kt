package units

/** The bounds of packed layout constraints, as the scroll checks name them. */
typealias Constraints = ConstraintValues
