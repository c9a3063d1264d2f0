/*
 * Defines an analytics event whose prebuilt INSTANCE carries category Detail, action Clicked and
 * label VisitRequest, written without a space, for the AnalyticsEvent base.
 */
package analytics.events;

import app.label.AnalyticsEvent;

public final class DetailClickedVisitRequest extends AnalyticsEvent {
  public static final DetailClickedVisitRequest INSTANCE =
      new DetailClickedVisitRequest(
          "Detail",
          "Clicked",
          "VisitRequest");

  public DetailClickedVisitRequest(String category, String action, String label) {
    super(category, action, label);
  }
}
