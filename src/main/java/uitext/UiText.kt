package uitext

/**
 * Text shown to the user: a string resource or a plain string.
 */
sealed interface UiText
