package H1

import android.content.ComponentName
import android.os.Bundle
import androidx.credentials.CredentialOption

/**
 * The credential option of [type] built from its raw parts. Known types come back as their own
 * option class, such as a password option for "android.credentials.TYPE_PASSWORD_CREDENTIAL", so
 * the credential providers recognise them. The auto-select flag travels in the request data, and
 * the priority hint follows from the type.
 */
@Suppress("UNUSED_PARAMETER")
fun z_2(
    type: String,
    requestData: Bundle,
    candidateQueryData: Bundle,
    isSystemProviderRequired: Boolean,
    isAutoSelectAllowed: Boolean,
    allowedProviders: Set<*>,
    typePriorityHint: Int,
): CredentialOption {
    requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
    candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed)
    return CredentialOption.createFrom(
        type,
        requestData,
        candidateQueryData,
        isSystemProviderRequired,
        allowedProviders.filterIsInstance<ComponentName>().toSet(),
    )
}
