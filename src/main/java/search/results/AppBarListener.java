/*
 * Subclass of the material app bar base class whose only override ignores every app bar update it
 * receives.
 */
package search.results;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public final class AppBarListener extends com.google.android.material.appbar.f_2 {

    public AppBarListener() {
        super();
    }

    // Nothing to do for app bar updates.
    @Override
    public final void a(@NotNull AppBarLayout appBarLayout) {
    }
}
