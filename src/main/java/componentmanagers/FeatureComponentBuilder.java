package componentmanagers;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.FeatureComponent;
import app.di.SessionComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of a Hilt fragment ({@link FeatureComponent}) over the application's, the
 * retained and the activity's components; the fragment itself is not read by any binding.
 */
public final class FeatureComponentBuilder implements FragmentComponentBuilder {
    private final AppComponent2 appComponent2;
    private final SessionComponent sessionComponent;
    private final AppComponent appComponent;

    public FeatureComponentBuilder(AppComponent2 appComponent2, SessionComponent sessionComponent, AppComponent appComponent) {
        this.appComponent2 = appComponent2;
        this.sessionComponent = sessionComponent;
        this.appComponent = appComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FeatureComponent(appComponent2, sessionComponent, appComponent);
    }
}
