/*
 * Runs a one-off action for a SearchEditSheet when invoked. It reads the sheet's context and, if
 * there is one, passes it to ChatScreenKt.configure with a ResultMapper built from 13 for type 0,
 * or from 12 for any other type.
 */
package app.actions;

import android.content.Context;

import app.math2.ChatScreenKt;
import app.search.alerts.ResultMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int type;
    public final SearchEditSheet fragment;
    public DeferredAction(SearchEditSheet fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        if (this.type != 0) {
            Context context = this.fragment.getContext();
            if (context != null) {
                ChatScreenKt.configure(context, new ResultMapper(12));
                return Unit.INSTANCE;
            }
            // Only the non-zero path returns null when the sheet has no context; type 0 returns
            // Unit either way.
            return null;
        } else {
            Context context = this.fragment.getContext();
            if (context != null) {
                ChatScreenKt.configure(context, new ResultMapper(13));
            }
        }
        
        return Unit.INSTANCE;
    }
}
