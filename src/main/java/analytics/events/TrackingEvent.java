/*
 * Describes a contact tracking event by its origin, contact method, ad source and label, plus
 * inherited location and info.
 */
package analytics.events;

import ad.detail2.AdInfo;

import app.label.HasInfo;
import app.label.HasLocation;

public interface TrackingEvent extends HasLocation, HasInfo {

  ContactOrigin getDetail();

  ContactEventType getMethod();

  AdInfo getSource();

  String getLabel();
}
