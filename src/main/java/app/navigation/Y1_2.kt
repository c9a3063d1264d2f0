package app.navigation

/** Leaves the screen once its panel is dismissed, with nothing more to show. */
class Y1_2 private constructor() : NavigationAction {
    companion object {
        /** The one instance. */
        @JvmField
        val a = Y1_2()
    }
}
