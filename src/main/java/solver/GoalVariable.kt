package solver

/**
 * A variable of the layout solver's goal row, with its weight at each of the solver's strength
 * levels (index 0 the lowest, [STRENGTH_LEVELS] - 1 the highest); a goal compares variables level
 * by level from the highest down.
 */
class GoalVariable {

    /** The variable's weight at each strength level; all 0 until the goal adds it. */
    @JvmField
    val strengths: FloatArray = FloatArray(STRENGTH_LEVELS)

    companion object {
        /** The solver's nine strength levels, from none to fixed. */
        const val STRENGTH_LEVELS = 9
    }
}
