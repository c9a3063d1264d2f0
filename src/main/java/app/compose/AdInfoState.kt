package app.compose

/** What the price proposal screen shows: its texts, the typed price and its check. */
typealias AdInfoState = proposalstate.UiState
