package input

/**
 * The keyboard a text field asks for: the keyboard type (such as 3 for numbers), the IME
 * [action] its action key performs (such as 7 for done), and a mask of the options left at their
 * defaults.
 */
class KeyboardConfig(
    val keyboardType: Int,
    val action: Int,
    val defaultsMask: Int = 0,
)
