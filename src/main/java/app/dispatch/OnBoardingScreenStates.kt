package app.dispatch

/*
 * The onboarding screen states other than [OnBoarding], in the order the view model checks them:
 * loading first, then the move to home, then a skipped onboarding. [ButtonSizes] is the state held
 * before the first combination is computed.
 */

/** A step is loading; the pager is hidden behind the progress. */
internal object ErrorMessage : ScreenState

/** Onboarding is over and the home screen is to be opened. */
internal object Group2 : ScreenState

/** Onboarding was skipped; the screen closes without the remaining steps. */
internal object ButtonStyle : ScreenState

/** Nothing is known yet; the initial value of the screen state. */
internal object ButtonSizes : ScreenState
