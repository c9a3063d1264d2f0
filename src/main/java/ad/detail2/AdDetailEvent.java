/*
 * Carries an ad id and always reports EntryPoint.AdDetail as its info.
 */
package ad.detail2;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final class AdDetailEvent implements HasInfo {

    public final EntryPoint kind;
    public final String adId;

    public AdDetailEvent(String str) {
        // The kind is fixed here, so callers choose only the id.
        EntryPoint entryPoint = EntryPoint.AdDetail;
        this.adId = str;
        this.kind = entryPoint;
    }

    @Override
    public final EntryPoint getInfo() {
        return this.kind;
    }
}
