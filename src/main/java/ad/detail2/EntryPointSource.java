/*
 * Wraps a single entry point chosen by the caller and returns it unchanged from getInfo to satisfy
 * HasInfo.
 */
package ad.detail2;

import app.analytics2.EntryPoint;

import app.label.HasInfo;

public final class EntryPointSource implements HasInfo {
    public final EntryPoint entryPoint;

    public EntryPointSource(EntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    @Override
    public final EntryPoint getInfo() {
        return entryPoint;
    }
}
