/*
 * Combines the info, icon and location accessors into one interface with no members of its own.
 */
package ad.detail2;

import app.label.HasIcon;
import app.label.HasInfo;
import app.label.HasLocation;

public interface AdDetailEventSetD extends HasInfo, HasIcon, HasLocation {
}
