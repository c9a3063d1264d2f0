/*
 * Replays a BundleUtils.ItemList call as a Kotlin Function2 of a composer and an Integer. It
 * stores a repository, a flow source, two Function2 slots, two item callbacks, expand and collapse
 * actions and a modifier.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {

    /**
     * The repository is passed to ItemList whole, unlike ScreenLambda, which reads its list state
     * at call time.
     */
    public final app.animation2.ListRepository repository;
    public final sources.FlowSource source;
    public final Function2 content;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function2 trailing;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final ui.Modifier modifier;

    // The last argument is not used.
    public ListItemLambda(app.animation2.ListRepository listRepository, sources.FlowSource flowSource, Function2 function2, Function1 function1, Function1 function12, Function2 function3, Function0 function0, Function0 function02, ui.Modifier modifier, int n2) {
        this.repository = listRepository;
        this.source = flowSource;
        this.content = function2;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.trailing = function3;
        this.onExpand = function0;
        this.onCollapse = function02;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // No mask is stored, so every call feeds the same constant mask to updateChangedFlags,
        // however the lambda was built. The composer's Integer is unboxed and ignored.
        int changed = runtime.ComposeUpdater.updateChangedFlags(12582913);
        app.animation2.ListRepository listRepository = this.repository;
        sources.FlowSource flowSource = this.source;
        Function2 function2 = this.content;
        Function1 function1 = this.onItemClick;
        Function1 function12 = this.onItemLongClick;
        Function2 function3 = this.trailing;
        Function0 function0 = this.onExpand;
        Function0 function02 = this.onCollapse;
        ui.Modifier modifier = this.modifier;
        // Arguments go to ItemList in constructor order. content is the first Function2 and
        // trailing the second, so swapping them at construction swaps them here too.
        sensor.BundleUtils.ItemList(listRepository, flowSource, function2, function1, function12, function3, function0, function02, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
