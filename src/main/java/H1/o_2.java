package H1;

import android.content.Context;

import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;
import androidx.credentials.GetCredentialRequest;

/**
 * Finds the credential provider of the device for a context: the system provider from Android 14
 * on, else the Play services one when it is installed.
 */
public final class o_2 {
    private final CredentialProviderFactory factory;

    public o_2(Context context) {
        factory = new CredentialProviderFactory(context);
    }

    /**
     * The best provider on the device, or null when none is there; with shouldFallbackToPreU a
     * device without the system provider may use the Play services one.
     */
    public CredentialProvider c(boolean shouldFallbackToPreU) {
        return factory.getBestAvailableProvider(shouldFallbackToPreU);
    }

    /**
     * The best provider on the device for request, or null when none is there. Every option of
     * this library's requests is served by the system provider or, before Android 14, by the Play
     * services one.
     */
    public static CredentialProvider d(o_2 factory, GetCredentialRequest request) {
        return factory.c(true);
    }
}
