/*
 * Runs one call that hands a stored int to a stored target, with kind choosing the target type and
 * call. Kind 0 marks that adapter position changed, 1 feeds an IntConsumer, 2 sets a side sheet
 * state, and 3 scrolls a zone list to that position. Kinds 4 to 6 pass target and index to static
 * helpers of the matching type, and any other kind calls IntCallback.onValue.
 */
package app.dispatch2;

import callback.IntCallback;
import zone.list.ZoneListFragment;

import android.view.View;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;

import io.didomi.sdk.fj_2;
import io.didomi.sdk.fj_2.g;
import io.didomi.sdk.pf_2;
import io.didomi.sdk.pf_2.b;
import io.didomi.sdk.zf_2;
import io.didomi.sdk.zf_2.d;

import java.util.function.IntConsumer;

public final class IndexedRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The argument order is index, kind, target, which differs from the field order.
     */
    public IndexedRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        block8: {
            int index = this.index;
            Object target = this.target;
            switch (this.kind) {
                default: {
                    ((IntCallback)target).onValue(index);
                    break;
                }
                case 6: {
                    // Kinds 4 to 6 give the cast target and index to static methods and do nothing
                    // else here.
                    zf_2.d.b((zf_2)target, index);
                    break;
                }
                case 5: {
                    pf_2.b.b((pf_2)target, index);
                    break;
                }
                case 4: {
                    fj_2.g.b((fj_2)target, index);
                    break;
                }
                case 3: {
                    ZoneListFragment.Companion companion = ZoneListFragment.Companion;
                    ZoneListFragment fragment = (ZoneListFragment)target;
                    // Here index is a list position in the zone recycler.
                    fragment.getBinding().zoneRecycler.scrollToPosition(index);
                    break;
                }
                case 2: {
                    // For the side sheet, index is passed as a state value rather than as a
                    // position.
                    target = (SideSheetBehavior)target;
                    ((SideSheetBehavior)target).setState(index);
                    break;
                }
                case 1: {
                    ((IntConsumer)target).accept(index);
                    break;
                }
                // Case 0 is the last case, so no break is needed after it.
                case 0: {
                    ((ContentCardAdapter)target).notifyItemChanged(index);
                }
            }
        }
    }
}
