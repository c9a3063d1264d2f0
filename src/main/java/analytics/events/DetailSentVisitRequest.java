/*
 * Defines an analytics event whose prebuilt INSTANCE carries category Detail, action Sent and
 * label VisitRequest, passed unchanged to AnalyticsEvent.
 */
package analytics.events;

import app.label.AnalyticsEvent;

public final class DetailSentVisitRequest extends AnalyticsEvent {
  public static final DetailSentVisitRequest INSTANCE =
      new DetailSentVisitRequest(
          "Detail",
          "Sent",
          "VisitRequest");

  public DetailSentVisitRequest(String category, String action, String label) {
    super(category, action, label);
  }
}
