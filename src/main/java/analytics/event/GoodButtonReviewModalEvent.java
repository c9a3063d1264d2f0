/*
 * Review-Modal click event for the good button, with fixed category, action and label. It also
 * keeps the entry point given to its constructor and returns it from getInfo.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.AnalyticsEvent;
import app.label.HasInfo;

public final
class GoodButtonReviewModalEvent
      extends AnalyticsEvent
      implements HasInfo {
    public final EntryPoint source;

    public GoodButtonReviewModalEvent(EntryPoint source) {
        super("Review-Modal", "Clicked", "GoodButtonReviewModal");
        this.source = source;
    }

    @Override // app.label.HasInfo
    public
    EntryPoint getInfo() {
        return this.source;
    }
}
