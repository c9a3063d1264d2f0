package ads.list

/**
 * The list state without ads to show: the list itself is hidden.
 */
object LocalityViewModel : AdsListState
