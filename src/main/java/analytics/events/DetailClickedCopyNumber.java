/*
 * Defines an analytics event whose prebuilt INSTANCE carries category Detail, action Clicked and
 * label Copy Number, which it hands to AnalyticsEvent's constructor.
 */
package analytics.events;

import app.label.AnalyticsEvent;

public final class DetailClickedCopyNumber extends AnalyticsEvent {
  public static final DetailClickedCopyNumber INSTANCE =
      new DetailClickedCopyNumber(
          "Detail",
          "Clicked",
          "Copy Number");

  public DetailClickedCopyNumber(String category, String action, String label) {
    super(category, action, label);
  }
}
