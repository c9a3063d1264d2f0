package app.messaging.actions

/**
 * An action of the thread screen: open [link], the link of a planned visit (the agent's or the
 * guest's, as the visit message says who the user is), outside the app.
 */
data class PickerUiState(val link: String)
