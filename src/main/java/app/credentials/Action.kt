package app.credentials

import android.content.ComponentName
import android.os.Bundle

/**
 * A credential option of a sign-in request: the data sent to the providers, the data used to
 * query candidate credentials, whether a system provider is required, the providers allowed to
 * answer (empty for all) and the option's priority hint (lower values are shown first).
 */
abstract class Action(
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val isSystemProviderRequired: Boolean,
    val allowedProviders: Set<ComponentName>,
    val typePriorityHint: Int,
)
