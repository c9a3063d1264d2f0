/*
 * Holds the services the email login uses, the login UI state and a Unit event flow, each flow
 * exposed both as the mutable flow and as a read-only view. uiState starts at Group2, and
 * entryPoint is read once from the saved state when the view model is created.
 */
package app.login.entry

import androidx.lifecycle.SavedStateHandle
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.config.AppConfig
import app.main.RouteViewModel
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.messaging.x_2
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel(
    messagingService: x_2,
    debugMetaRepository: c_2,
    userSession: AppConfig,
    savedStateHandle: SavedStateHandle
) : RouteViewModel() {
    val entryPoint: EntryPoint?
    val messagingService: x_2

    /**
     * Taken from the AnalyticsManager singleton rather than passed in like the other services.
     */
    val analytics: AnalyticsManager = AnalyticsManager.instance
    val debugMetaRepository: c_2
    val userSession: AppConfig
    val events: MutableSharedFlow<Unit>
    /**
     * Typed as Any, so any state object can be stored, and readers must check the type of the
     * current value.
     */
    val uiState: MutableStateFlow<Any>
    val uiStateReader: StateFlow<Any>
    val eventFlow: SharedFlow<Unit>

    init {
        this.messagingService = messagingService
        this.debugMetaRepository = debugMetaRepository
        this.userSession = userSession
        this.uiState = MutableStateFlow<Any>(Group2)
        this.uiStateReader = uiState.asStateFlow()
        this.events = z1_2.J()
        this.eventFlow = events.asSharedFlow()
        // Null when the key is absent, while a stored value of another type makes this cast throw.
        this.entryPoint = savedStateHandle.get<Any>("ENTRY_POINT_KEY") as EntryPoint?
    }
}
