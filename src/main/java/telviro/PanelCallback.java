/*
 * Adapts a two-argument callback, an Integer position and a Boolean checked flag, for the
 * fragment's view model. Kind 0 sends the pair to dateSelector and any other kind to
 * timeSlotSelector, both through onItemChecked, and the result is always Unit.
 */
package telviro;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelCallback implements Function2 {
    public final int kind;
    public final TelviRoFragment owner;

    public PanelCallback(TelviRoFragment telviRoFragment, int i) {
        this.kind = i;
        this.owner = telviRoFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TelviRoFragment telviRoFragment = this.owner;
        int i = this.kind;
        // Unboxing throws if either argument is null or not an Integer or Boolean.
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        switch (i) {
            case 0:
                TelviRoFragment.Companion companion = TelviRoFragment.Companion;
                telviRoFragment.getViewModel().dateSelector.onItemChecked(intValue, booleanValue);
                return Unit.INSTANCE;
            default:
                TelviRoFragment.Companion companion2 = TelviRoFragment.Companion;
                telviRoFragment.getViewModel().timeSlotSelector.onItemChecked(intValue, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
