package search2;

import it.mivenia.android.R;
import kotlin.collections.EmptyList;
import agency.map.LambdaDispatch;
import environment.Env2;
import ads.MultiDelegate;
import java.util.Collections;
import java.util.List;
import kotlin.ranges.LongProgression;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SearchConstants {
    public static final SearchFilterElement defaultElement = new SearchFilterElement("0", new StateFunction1(R.string.default_element, 0), (Function1<?, ?>) null, Collections.emptyMap());
    public static final FilterHandler filterHandler = new FilterHandler(0);
    public static final EmptyList emptyList = EmptyList.INSTANCE;
    public static final DispatchFunction2 dispatchFunction;
    public static final Env2 environment;
    public static final LambdaDispatch lambdaDispatch;
    // Widget defaults: no icon, always visible, no other keys cleared, no triggers, an empty label.
    public static final MultiDelegate pickerState = new MultiDelegate(new DispatchFunction2(3, (byte) 0), 3);
    public static final Function1<Object, Object> defaultCamera = state -> Boolean.TRUE;
    public static final Function3<Object, Object, Object, Object> noSelection = (state, widget, values) -> Collections.emptyList();
    public static final List<Object> emptyValues = Collections.emptyList();
    public static final Function2<Object, Object, Object> singlePicker = new DispatchFunction2(2, (byte) 0);

    static {
        // This Env2 is built and then dropped; only the instance built with dispatch 3 is kept.
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(1, (byte) 0);
        new Env2(dispatchFunction2, 3);
        dispatchFunction = new DispatchFunction2(2, (byte) 0);
        DispatchFunction2 dispatchFunction22 = new DispatchFunction2(3, (byte) 0);
        environment = new Env2(dispatchFunction22, 3);
        lambdaDispatch = new LambdaDispatch(1);
    }

    /**
     * The price steps offered for a plot of land, in bands that grow coarser as the price grows;
     * flattened in this order they give a strictly increasing list of prices.
     */
    public static LongProgression[] defaultPlotPrices() {
        return new LongProgression[]{
                LongProgression.Companion.fromClosedRange(5000L, 50000L, 5000L),
                LongProgression.Companion.fromClosedRange(60000L, 100000L, 10000L),
                LongProgression.Companion.fromClosedRange(125000L, 250000L, 25000L),
                LongProgression.Companion.fromClosedRange(300000L, 500000L, 50000L),
                LongProgression.Companion.fromClosedRange(600000L, 1000000L, 100000L),
                LongProgression.Companion.fromClosedRange(1500000L, 5000000L, 500000L)
        };
    }

    /**
     * The surface steps offered for a plot of land, in square metres, in bands that grow coarser
     * as the surface grows.
     */
    public static LongProgression[] defaultPlotSurfaces() {
        return new LongProgression[]{
                LongProgression.Companion.fromClosedRange(100L, 1000L, 100L),
                LongProgression.Companion.fromClosedRange(1500L, 5000L, 500L),
                LongProgression.Companion.fromClosedRange(6000L, 10000L, 1000L),
                LongProgression.Companion.fromClosedRange(15000L, 50000L, 5000L),
                LongProgression.Companion.fromClosedRange(60000L, 100000L, 10000L)
        };
    }
}
