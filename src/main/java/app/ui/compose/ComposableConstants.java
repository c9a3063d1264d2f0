package app.ui.compose;

import composable.ComposableLambda;

public abstract class ComposableConstants {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;

    static {
        ContentLambda contentLambda = ContentLambda.arity0Instance;
        lambdaOne = new ComposableLambda(false, -1098201078, contentLambda);
        ContentLambda contentLambda2 = ContentLambda.arity1Instance;
        lambdaTwo = new ComposableLambda(false, 2111868154, contentLambda2);
        CacheFormat cacheFormat = CacheFormat.instance;
        lambdaThree = new ComposableLambda(false, 1039334797, cacheFormat);
        ContentLambda contentLambda3 = ContentLambda.arity2Instance;
        lambdaFour = new ComposableLambda(false, -341386470, contentLambda3);
    }

    /** The default (empty) top bar slot of a scaffold. */
    public static final ComposableLambda topBar = lambdaOne;

    /** The default (empty) bottom bar slot of a scaffold. */
    public static final ComposableLambda bottomBar = lambdaTwo;

    /** The default snackbar host slot of a scaffold. */
    public static final ComposableLambda snackbarHost = lambdaThree;

    /** The default (empty) floating action button slot of a scaffold. */
    public static final ComposableLambda floatingActionButton = lambdaFour;
}
