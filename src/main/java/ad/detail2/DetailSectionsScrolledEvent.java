/*
 * Event recording how far an ad detail was scrolled, as a percentage string, and which sections
 * were seen. Equality compares the ad, the percentage and the section list. The entry point is
 * always AdDetail, so it appears in the hash and in toString but is left out of equals.
 */
package ad.detail2;

import app.analytics2.EntryPoint;

import app.label.HasIcon;
import app.label.HasInfo;

import gms.auth.HashCombiner;

import java.util.ArrayList;

public final class DetailSectionsScrolledEvent implements HasIcon, HasInfo {
    public final AdInfo adInfo;
    public final String percentage;
    /**
     * Stored as passed, so a later change to that list also changes equals and hashCode.
     */
    public final ArrayList<? extends Enum<?>> sections;


    public DetailSectionsScrolledEvent(AdInfo adInfo, String p, ArrayList sections) {
        this.adInfo = adInfo;
        this.percentage = p;
        this.sections = sections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DetailSectionsScrolledEvent) {
                DetailSectionsScrolledEvent detailSectionsScrolledEvent = (DetailSectionsScrolledEvent) obj;
                // All three fields must match. List equality goes element by element in order, so
                // the same sections in another order don't match, and any null field throws here.
                return adInfo.equals(detailSectionsScrolledEvent.adInfo) && percentage.equals(detailSectionsScrolledEvent.percentage) && sections.equals(detailSectionsScrolledEvent.sections);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from (entry point hash + ad hash * 31) * 31, folds in the percentage through
        // HashCombiner, then adds the list's hash. Every field used in equals contributes.
        return sections.hashCode() + HashCombiner.combine((EntryPoint.AdDetail.hashCode() + (adInfo.hashCode() * 31)) * 31, 31, percentage);
    }

    @Override
    public final EntryPoint getInfo() {
        return EntryPoint.AdDetail;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DetailSectionsScrolledEvent(adInfo=");
        builder.append(this.adInfo);
        builder.append(", entryPoint=");
        builder.append(EntryPoint.AdDetail);
        builder.append(", percentage=");
        builder.append(this.percentage);
        builder.append(", sections=");
        builder.append(this.sections);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final AdInfo getIcon() {
        // Always throws NullPointerException.
        throw new NullPointerException();
    }
}
