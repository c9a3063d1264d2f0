/*
 * Holds one EntryPoint, set once in the constructor, and returns it from getInfo. It carries no
 * other data or behavior.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final
class ReviewSourceWrapper
      implements HasInfo {
    public final EntryPoint source;

    public ReviewSourceWrapper(EntryPoint source) {

        super();
        this.source = source;
    }

    @Override // app.label.HasInfo
    public
    EntryPoint getInfo() {
        return this.source;
    }
}
