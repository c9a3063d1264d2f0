package ads.list

/**
 * No load of the list's ads is running; the state the list delegate starts from.
 */
object IdleState : AdsLoadingState
