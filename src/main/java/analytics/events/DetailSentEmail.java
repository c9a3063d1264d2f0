/*
 * Defines an analytics event whose prebuilt INSTANCE carries category Detail, action Sent and
 * label Email for the AnalyticsEvent base.
 */
package analytics.events;

import app.label.AnalyticsEvent;

public final class DetailSentEmail extends AnalyticsEvent {
  public static final DetailSentEmail INSTANCE =
      new DetailSentEmail(
          "Detail",
          "Sent",
          "Email");

  public DetailSentEmail(String category, String action, String label) {
    super(category, action, label);
  }
}
