package feed

import app.ui.model2.UserInfo

/**
 * Where the home screen gets the user its cards are built for. Both calls suspend until the user
 * info is known.
 */
interface CardsSource {

    /** The current user, signed in or not; the home screen reads its login flag. */
    suspend fun getUser(): UserInfo

    /** The user the home cards are loaded for, handed to the ad loading use case. */
    suspend fun getCards(): UserInfo
}
