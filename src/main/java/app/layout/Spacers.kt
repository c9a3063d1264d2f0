package app.layout

/** The gaps between the items of the app's rows, in dp. */
object Spacers {
    /** The gap between a control and its label. */
    const val c: Float = 8f
}
