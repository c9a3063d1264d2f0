/*
 * Pairs a label string with an EntryPoint chosen by the caller, which getInfo returns.
 */
package ad.detail2;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final class AdDetailEventWithKind implements HasInfo {

    public final EntryPoint kind;
    public final String label;

    /**
     * Both values are stored as given, with no checks.
     */
    public AdDetailEventWithKind(String str, EntryPoint entryPoint) {
        this.label = str;
        this.kind = entryPoint;
    }

    @Override
    public final EntryPoint getInfo() {
        return this.kind;
    }
}
