/*
 * Analytics value carrying one int, totalResults; equals and hashCode depend on that count alone,
 * so two events with the same count are equal.
 */
package app.search4;

import text.StringFormatter;

import app.label.AnalyticsLoggable;

public final class ListingsLoadedEvent implements AnalyticsLoggable {
    public final int totalResults;

    public ListingsLoadedEvent(int i) {
        this.totalResults = i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ListingsLoadedEvent(totalResults=");
        // The count and a closing parenthesis are handed to StringFormatter.appendAndBuild to
        // finish the text started in sb.
        return StringFormatter.appendAndBuild(this.totalResults, ")", sb);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.totalResults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListingsLoadedEvent)) {
            return false;
        }
        // Any other class is ruled out above, so the cast cannot fail here.
        return this.totalResults == ((ListingsLoadedEvent) obj).totalResults;
    }
}
