package ui.runtime.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/**
 * A composable block kept under a fixed key, so recomposition matches it to the same slot.
 */
public final class ComposableBlock implements Function2<Object, Object, Object> {

    public final ComposableLambdaImpl lambda;

    public ComposableBlock(boolean tracked, int key, Object block) {
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, ((Number) changed).intValue());
    }
}
