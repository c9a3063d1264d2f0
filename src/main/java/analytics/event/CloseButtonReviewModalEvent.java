/*
 * Review-Modal click event for the close button, with fixed category, action and label. It also
 * holds the entry point passed in at construction and hands it back through getInfo.
 */
package analytics.event;

import app.analytics2.EntryPoint;
import app.label.AnalyticsEvent;
import app.label.HasInfo;

public final
class CloseButtonReviewModalEvent
      extends AnalyticsEvent
      implements HasInfo {
    public final EntryPoint source;

    public CloseButtonReviewModalEvent(EntryPoint source) {
        super("Review-Modal", "Clicked", "CloseButtonReviewModal");
        this.source = source;
    }

    @Override // app.label.HasInfo
    public
    EntryPoint getInfo() {
        return this.source;
    }
}
