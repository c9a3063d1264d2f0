package ads.list

/**
 * No removal or restore of an ad is waiting to be applied, so new item lists are submitted as
 * they come; the list screen counts it the same as no state.
 */
object NoPendingState : AdsBaseState()
