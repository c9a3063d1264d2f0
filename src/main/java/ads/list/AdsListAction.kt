package ads.list

/**
 * The ads list state collector's name for [NavigationActions], the empty view and message
 * actions of the ads list fragment.
 */
typealias AdsListAction = NavigationActions
