package ads.list

/**
 * An entry of the list shown while selecting ads.
 */
interface SelectAdsListItem
