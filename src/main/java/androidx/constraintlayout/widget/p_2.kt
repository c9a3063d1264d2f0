package androidx.constraintlayout.widget

/**
 * A set of constraints copied from a layout, changed and applied back.
 */
class p_2 : ConstraintSet() {

    /**
     * Copies the constraints of [layout].
     */
    fun f(layout: ConstraintLayout) = clone(layout)

    /**
     * Ties [startSide] of view [startId] to [endSide] of view [endId].
     */
    fun g(startId: Int, startSide: Int, endId: Int, endSide: Int) = connect(startId, startSide, endId, endSide)

    /**
     * Applies these constraints to [layout].
     */
    fun b(layout: ConstraintLayout) = applyTo(layout)
}
