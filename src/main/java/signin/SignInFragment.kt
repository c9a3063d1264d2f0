package signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flow.MutableState
import flow.StateFlows
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The social sign-in screen; the outcome of a provider's sign-in goes to its view model. */
class SignInFragment : Fragment() {

    fun getAuthViewModel(): AuthViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

    /** The screen's state, its one-off events and the handler told of a provider's account. */
    class AuthViewModel : ViewModel() {
        val uiState: MutableState = StateFlows.create(null)
        val events: Events = Events()
        val authHandler: AuthHandler = AuthHandler()
    }

    /** The screen's one-off events (a failed sign-in), sent from any code and observed as [flow]. */
    class Events {
        private val shared = MutableSharedFlow<Any>(extraBufferCapacity = 16)
        val flow: SharedFlow<Any> = shared.asSharedFlow()

        fun send(event: Any) {
            shared.tryEmit(event)
        }
    }

    /** Keeps the last token and provider that a sign-in gave, until they are taken. */
    class AuthHandler {
        var token: String? = null
            private set
        var source: String? = null
            private set

        fun complete(token: String, source: String?) {
            this.token = token
            this.source = source
        }
    }
}
