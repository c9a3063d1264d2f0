/*
 * Abstract AnalyticsLoggable base that stores an EntryPoint at construction and hands it back from
 * getInfo, whatever its kind value.
 */
package app.label;

import app.analytics2.EntryPoint;

public abstract class InfoHolder implements AnalyticsLoggable, HasInfo {
    /**
     * Selects a branch in getInfo, and each branch returns the same info field, so kind does not
     * change the result.
     */
    public final int kind;
    public final EntryPoint info;

    public InfoHolder(EnumKind enumKind, EntryPoint entryPoint, int kind) {
        this.kind = kind;
        this.info = entryPoint;
    }

    @Override
    public final EntryPoint getInfo() {
        int i = this.kind;
        EntryPoint entryPoint = this.info;
        switch (i) {
            case 0:
                return entryPoint;
            case 1:
                return entryPoint;
            default:
                return entryPoint;
        }
    }
}
