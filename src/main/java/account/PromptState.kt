package account

/**
 * Whether the home page shows its prompt.
 */
sealed interface PromptState

/**
 * Show the prompt.
 */
class ShowPrompt : PromptState

/**
 * Hide the prompt.
 */
class HidePrompt : PromptState
