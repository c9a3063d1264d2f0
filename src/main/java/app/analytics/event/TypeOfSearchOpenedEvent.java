/*
 * Analytics event recording which search type was opened. The entry point is not stored: getInfo,
 * equals, hashCode and toString all use the constant EntryPoint.HomeSection. Two events therefore
 * differ only by their search type.
 */
package app.analytics.event;

import android.os.Parcelable;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final class TypeOfSearchOpenedEvent implements HasInfo {
    /**
     * Must not be null, because equals and hashCode call methods on it directly.
     */
    public final AdIdRange searchType;

    public TypeOfSearchOpenedEvent(AdIdRange searchType) {
        Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
        this.searchType = searchType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeOfSearchOpenedEvent) {
                TypeOfSearchOpenedEvent typeOfSearchOpenedEvent = (TypeOfSearchOpenedEvent) obj;
                typeOfSearchOpenedEvent.getClass();
                Parcelable.Creator<EntryPoint> creator = EntryPoint.CREATOR;
                // The entry point is the same constant on both sides, so only the search types
                // need comparing.
                if (!this.searchType.equals(typeOfSearchOpenedEvent.searchType)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: if HomeSection hashes to h, a Metro event hashes to 792105635 + 31*h, wrapping
        // on int overflow.
        return this.searchType.hashCode() + ((EntryPoint.HomeSection.hashCode() + 0) * 31);
    }

    @Override
    public final EntryPoint getInfo() {
        return EntryPoint.HomeSection;
    }

    @Override
    public final String toString() {
        return "TypeOfSearchOpenedEvent(entryPoint=" + EntryPoint.HomeSection + ", type=" + this.searchType + ")";
    }
}
