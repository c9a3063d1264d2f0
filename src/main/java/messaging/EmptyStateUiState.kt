package messaging

/**
 * The empty state of the conversations list: whether it shows (no conversation to list) and
 * which notice it shows ([config]).
 */
data class EmptyStateUiState(
    val isVisible: Boolean = false,
    val config: EmptyStateConfig = EmptyStateConfig(hideAction = false, alternative = false),
)
