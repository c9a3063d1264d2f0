/*
 * Adapts a WorkSpecDao fetch into a one-argument Kotlin function that takes a HashMap, hands it to
 * the DAO and returns Unit.
 */
package app.core;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallbackAdapter implements Function1 {
    public final int kind;
    public final WorkSpecDao target;

    public MapCallbackAdapter(WorkSpecDao dao, int i) {
        this.kind = i;
        this.target = dao;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        HashMap map = (HashMap) value;
        // Kind 0 fetches tags and every other kind fetches progress. The cast to HashMap happens
        // before the switch, so an argument that is not a map fails before either fetch runs.
        switch (kind) {
            case 0:
                this.target.fetchTags(map);
                return Unit.INSTANCE;
            default:
                this.target.fetchProgress(map);
                return Unit.INSTANCE;
        }
    }
}
