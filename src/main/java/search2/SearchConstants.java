package search2;

import kotlin.collections.EmptyList;
import agency.map.LambdaDispatch;
import environment.Env2;

public abstract class SearchConstants {
    public static final SearchFilterElement defaultElement = new SearchFilterElement("0", new StateFunction1(2132017638, 0), null, null, 60);
    public static final FilterHandler filterHandler = new FilterHandler(0);
    public static final EmptyList emptyList = EmptyList.INSTANCE;
    public static final DispatchFunction2 dispatchFunction;
    public static final Env2 environment;
    public static final LambdaDispatch lambdaDispatch;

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
