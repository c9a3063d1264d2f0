/*
 * Combines the icon, location and info accessors into one interface that adds no members of its
 * own.
 */
package ad.detail2;

import app.label.HasIcon;
import app.label.HasInfo;
import app.label.HasLocation;

public interface AdDetailCommands extends HasIcon, HasLocation, HasInfo {
}
