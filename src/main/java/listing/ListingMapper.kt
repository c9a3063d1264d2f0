package listing

/** Maps a listing response into the model the list shows ([models.ResponseModel]). */
fun interface ListingMapper {
    operator fun invoke(response: Any?): Any?
}
