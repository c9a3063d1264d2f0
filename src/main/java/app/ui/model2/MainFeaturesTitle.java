/*
 * TextSource that holds one integer id. It equals another MainFeaturesTitle exactly when the ids
 * match, and takes its hash from the id. toString starts a builder with "Res(id=" and hands the id
 * and ")" to StringFormatter.
 */
package app.ui.model2;

import app.util5.StringFormatter;

public final class MainFeaturesTitle implements TextSource {
    public final int id;

    public MainFeaturesTitle(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MainFeaturesTitle) && this.id == ((MainFeaturesTitle) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Res(id=");

        return StringFormatter.appendWithSuffix(this.id, ")", append);
    }
}
