/*
 * Zero-argument action that, when the fragment has a Context, calls ChatScreenKt.configure with a
 * ResultMapper whose variant follows classId: 0 for id 0 and 1 for any other id.
 */
package app.search.alerts;

import android.content.Context;

import app.math2.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSettingsAction implements Function0 {
    public final int classId;
    public final EditSearchFragment fragment;

    public ShowSettingsAction(EditSearchFragment editSearchFragment, int i) {
        this.classId = i;
        this.fragment = editSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                SearchEditTag searchEditTag = EditSearchFragment.Companion;
                Context context = this.fragment.getContext();
                // getContext is null while the fragment is detached, and in that case configure is
                // skipped.
                if (context != null) {
                    ChatScreenKt.configure(context, new ResultMapper(0));
                }
                return Unit.INSTANCE;
            default:
                SearchEditTag searchEditTag2 = EditSearchFragment.Companion;
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    ChatScreenKt.configure(context2, new ResultMapper(1));
                    return Unit.INSTANCE;
                }
                // Id 0 returns Unit even without a Context, but the other ids return null here, so
                // the result differs between the ran and skipped outcomes.
                return null;
        }
    }
}
