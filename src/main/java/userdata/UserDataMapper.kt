package userdata

/** Maps a user data value into the stream that stores or sends it. */
fun interface UserDataMapper {
    operator fun invoke(value: Any?): Any?
}
