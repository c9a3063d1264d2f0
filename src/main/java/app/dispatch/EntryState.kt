package app.dispatch

/*
 * The names the onboarding screens use for the states [OnBoardingViewModel] emits: the screens
 * collect its uiState as [EntryState] and branch on these.
 */

/** Any onboarding screen state. */
typealias EntryState = ScreenState

/** A step is loading: the pager handler is set up again and the loading flag cleared. */
internal typealias EntryRetry = ErrorMessage

/** Onboarding is over: the screen completes and opens home. */
internal typealias NavigateRequest = Group2

/** Onboarding is started again from the first step in a fresh task. */
internal typealias ProgressDismissRequest = ButtonStyle

/** Nothing to do yet. */
internal typealias EmptyNavigationEvent = ButtonSizes
