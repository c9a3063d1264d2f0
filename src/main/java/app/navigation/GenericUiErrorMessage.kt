package app.navigation

import kotlinx.parcelize.Parcelize

/**
 * Error message that resolves to a single string resource; it has no per-instance data.
 */
@Parcelize
internal data object GenericUiErrorMessage : ResourceMessage(
    stringRes = 2132018111,
) {
    /** This message, for Java callers. */
    @JvmField
    val instance: GenericUiErrorMessage = this
}
