package search2;

import kotlin.collections.EmptyList;
import agency.map.LambdaDispatch;
import environment.Env2;
import ads.MultiDelegate;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SearchConstants {
    public static final SearchFilterElement defaultElement = new SearchFilterElement("0", new StateFunction1(2132017638, 0), null, null, 60);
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
}
