package feedback

/**
 * A confirmation shown to the user in a feedback sheet: an animation ([animation], a raw
 * resource) with a [title] and a [message] (string resources).
 */
interface Feedback {
    val animation: Int
    val title: Int
    val message: Int
}
