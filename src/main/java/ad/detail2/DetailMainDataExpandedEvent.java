/*
 * Value-style event recording that an ad detail's main data was expanded. Its equality, hashing
 * and text depend only on the ad, because the entry point is always AdDetail.
 */
package ad.detail2;

import app.analytics2.EntryPoint;

import app.label.HasIcon;
import app.label.HasInfo;

public final class DetailMainDataExpandedEvent implements HasIcon, HasInfo {
    public final AdInfo adInfo;

    public DetailMainDataExpandedEvent(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise only another instance with an equal adInfo
        // matches, and a null adInfo throws NullPointerException.
        if (this != obj) {
            if (obj instanceof DetailMainDataExpandedEvent) {
                DetailMainDataExpandedEvent detailMainDataExpandedEvent = (DetailMainDataExpandedEvent) obj;
                return adInfo.equals(detailMainDataExpandedEvent.adInfo);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The entry point's hash times 31, plus the ad's hash. The first term is the same for
        // every instance, so equal ads give equal hashes.
        return adInfo.hashCode() + (EntryPoint.AdDetail.hashCode() * 31);
    }

    @Override
    public final EntryPoint getInfo() {
        return EntryPoint.AdDetail;
    }

    @Override
    public final String toString() {
        return "DetailMainDataExpandedEvent(entryPoint=" + EntryPoint.AdDetail + ", adInfo=" + this.adInfo + ")";
    }

    @Override
    public final AdInfo getIcon() {
        // Always throws NullPointerException, so callers must use the adInfo field.
        throw new NullPointerException();
    }
}
