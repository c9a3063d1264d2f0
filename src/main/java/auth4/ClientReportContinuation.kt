package auth4

import kotlin.coroutines.Continuation

/**
 * Where the read of the current user resumes ([app.user.data.UserDao.getCurrentUser]): with the
 * user marked current, or null when there is none.
 */
interface ClientReportContinuation : Continuation<Any?>
