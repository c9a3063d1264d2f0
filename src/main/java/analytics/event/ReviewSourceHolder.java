/*
 * Carries one EntryPoint, fixed at construction, and reports it through HasInfo.getInfo. It has no
 * category, action or label.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final
class ReviewSourceHolder
      implements HasInfo {
    public final EntryPoint source;

    public ReviewSourceHolder(EntryPoint source) {

        super();
        this.source = source;
    }

    @Override // app.label.HasInfo
    public
    EntryPoint getInfo() {
        return this.source;
    }
}
