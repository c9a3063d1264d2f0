package ads.list

/**
 * Whether the add-to-collection sheet edits the collections the ad is already in, rather than
 * adding it to a first one.
 */
val ModifyUserCollectionsUiState.isEditing: Boolean
    get() = adBelongsToAList
