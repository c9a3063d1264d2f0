/*
 * Defines an analytics event whose prebuilt INSTANCE carries category Detail, action Clicked and
 * label Email for the AnalyticsEvent base.
 */
package analytics.events;

import app.label.AnalyticsEvent;

public final class DetailClickedEmail extends AnalyticsEvent {
  public static final DetailClickedEmail INSTANCE =
      new DetailClickedEmail(
          "Detail",
          "Clicked",
          "Email");

  public DetailClickedEmail(String category, String action, String label) {
    super(category, action, label);
  }
}
