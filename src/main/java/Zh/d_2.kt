package Zh

/** The spacing of the map cards, in dp. */
object d_2 {
    /** The gap between two lines of text. */
    const val c: Float = 4f

    /** The vertical padding of a card. */
    const val d: Float = 12f

    /** The horizontal padding of a card, and the gap between its image and its text. */
    const val f: Float = 16f
}
