package androidx.constraintlayout.widget

/**
 * Layout params of a child of a constraint layout; [V] is a guideline's orientation.
 */
class d_2(width: Int, height: Int) : ConstraintLayout.LayoutParams(width, height) {

    var V: Int
        get() = orientation
        set(value) {
            orientation = value
        }
}
