package userdata

import it.mivenia.android.model.entity.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as background work reads it; no value until a user is known.
 */
interface UserDataSource {

    val user: Flow<User?>
}
