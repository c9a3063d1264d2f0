package auth4

import kotlin.coroutines.Continuation

/**
 * Where the read of a user by its id resumes ([app.user.data.UserDao.getUserById]): with the
 * user of that id, or null when there is none.
 */
interface UserByIdContinuation : Continuation<Any?>
