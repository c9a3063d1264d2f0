/*
 * Holds three shared ComposableLambda instances, built once when the class loads. Each wraps one
 * of the three ResourceTextFunction singletons.
 */
package app.advertiser;

import lambda.ComposableLambda;

public abstract class ComposableConstants {
    public static final ComposableLambda first;
    public static final ComposableLambda second;
    public static final ComposableLambda third;

    static {
        first = new ComposableLambda(false, -441593927, ResourceTextFunction.FIRST);
        second = new ComposableLambda(false, -187204520, ResourceTextFunction.SECOND);
        third = new ComposableLambda(false, 729724461, ResourceTextFunction.THIRD);
    }
}
