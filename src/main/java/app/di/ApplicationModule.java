/*
 * Keeps the Hilt application instance passed to its constructor in a public final field,
 * unchanged.
 */
package app.di;

import com.fenrorix.android.Hilt_FenroRixApplication;

public final class ApplicationModule {
    public final Hilt_FenroRixApplication application;

    public ApplicationModule(Hilt_FenroRixApplication application) {
        this.application = application;
    }


}
