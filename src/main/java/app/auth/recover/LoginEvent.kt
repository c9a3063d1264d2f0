package app.auth.recover

import app.search3.ButtonStyle
import app.search3.FiltersListState
import app.search3.Group2
import app.search3.LoadingState
import app.search3.RecoverSucceeded

/**
 * State of the password recovery request: the recovery view model's [Group2] states, under the
 * names the recovery screen reads them by.
 */
typealias LoginEvent = Group2

/**
 * Nothing going on: the screen's idle state.
 */
val LoginEventNone: FiltersListState = FiltersListState.instance

/**
 * The request is being sent.
 */
val LoginEventLoading: LoadingState = LoadingState.instance

/**
 * The request failed with the given message.
 */
typealias LoginEventMessage = ButtonStyle

/**
 * The request succeeded.
 */
val LoginEventDone: RecoverSucceeded = RecoverSucceeded
