package ads

/*
 * The saved ads filter chip states, under the names the listing code uses.
 */

typealias PickerCollectorStep = ads.list.PickerCollectorStep

typealias PickerSelection = ads.list.CollectorStepVisible

typealias PickerAlignment = ads.list.PickerAlignment

typealias PickerUiState = ads.list.PickerUiState

typealias ListingState = ads.list.CollectionTypeState

typealias SelectLocalityUiState = ads.list.SelectLocalityUiState
