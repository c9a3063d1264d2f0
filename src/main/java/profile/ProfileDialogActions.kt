package profile

import mainstate.DialogHidden

/**
 * The action of [fragment]'s dialog buttons numbered [kind]: 11 is the OK of the error dialog,
 * which sets the view model's dialog state back to hidden.
 */
operator fun ProfileCallbacks.Companion.invoke(fragment: ProfileFragment, kind: Int): () -> Unit =
    when (kind) {
        11 -> { { fragment.viewModel.mutableDialogState.value = DialogHidden } }
        else -> throw IllegalArgumentException("No profile dialog action $kind")
    }
