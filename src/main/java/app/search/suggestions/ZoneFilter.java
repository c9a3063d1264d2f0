package app.search.suggestions;

import java.util.ArrayList;

import app.geo.polygon.MultiPolygonModel;

import kotlin.jvm.functions.Function1;

/**
 * Predicate over MultiPolygonModel that returns true when the polygon's id appears in tags. Both
 * kind branches run the same test.
 */
public final class ZoneFilter implements Function1 {
    public final int kind;
    public final ArrayList tags;

    public ZoneFilter(int kind, ArrayList tags) {
        this.kind = kind;
        this.tags = tags;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        MultiPolygonModel polygon = (MultiPolygonModel) input;
        switch (kind) {
            case 0: {
                String id = polygon.getId();
                // ArrayList.contains compares with equals, so a null id matches only when tags
                // holds null.
                return Boolean.valueOf(tags.contains(id));
            }
            default: {
                String id = polygon.getId();
                return Boolean.valueOf(tags.contains(id));
            }
        }
    }
}
