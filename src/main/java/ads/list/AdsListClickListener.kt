package ads.list

/**
 * The ads list fragment's name for [AdSavedClickListener].
 */
typealias AdsListClickListener = AdSavedClickListener
