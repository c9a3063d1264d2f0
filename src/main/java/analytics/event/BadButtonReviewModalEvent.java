/*
 * Review-Modal click event for the bad button, with fixed category, action and label. It also
 * keeps the entry point passed to the constructor, which may be null, and returns it from getInfo.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.AnalyticsEvent;
import app.label.HasInfo;

public final
class BadButtonReviewModalEvent
      extends AnalyticsEvent
      implements HasInfo {
    public final EntryPoint source;

    public BadButtonReviewModalEvent(EntryPoint version) {
        super("Review-Modal", "Clicked", "BadButtonReviewModal");
        source = version;
    }

    @Override // app.label.HasInfo
    public
    EntryPoint getInfo() {
        return this.source;
    }
}
