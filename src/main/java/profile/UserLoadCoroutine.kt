package profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the profile's user and the count of the ads synced for them ([loadUser]), as the profile
 * view model launches it; [completion] is the continuation it resumes, null when it is started on
 * its own.
 */
class UserLoadLambda(
    private val viewModel: ProfileViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUser()
    }
}
