package ads.list

/**
 * The buttons of the select-collection sheet: kind 1 closes the sheet, kind 2 closes it and opens
 * the create-collection sheet; the same actions as [FragmentActions].
 */
typealias SelectAdsCollectionAction = FragmentActions
