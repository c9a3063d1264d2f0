package ads.list

/** The main type of this media type: "image" for "image/jpeg". */
val okhttp3.MediaType.mainType: String
    get() = type

/** Same as [CollectionItemUiModel.adCount]: the number of ads in the collection. */
val CollectionItemUiModel.count: Int
    get() = adCount
