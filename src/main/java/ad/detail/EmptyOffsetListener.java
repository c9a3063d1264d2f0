/*
 * Subclasses a Material app-bar type and overrides its method a with an empty body, so the
 * AppBarLayout it receives is ignored.
 */
package ad.detail;

import com.google.android.material.appbar.AppBarLayout;

public final class EmptyOffsetListener extends com.google.android.material.appbar.f_2 {
    @Override
    public final void a(AppBarLayout appBarLayout) {
    }
}
