package composition;

import androidx.compose.runtime.Composer;

import composable.ComposableLambda;

/**
 * Makes composable lambdas inside composition; same as composable.ComposableLambdaFactory.
 */
public final class ComposableLambdaFactory {

    private ComposableLambdaFactory() {
    }

    /**
     * The composable lambda remembered at this point of the composition, made on the first call
     * and updated to run block on later ones.
     */
    public static ComposableLambda create(int key, Object block, Composer composer) {
        return composable.ComposableLambdaFactory.composableLambda(key, block, composer);
    }
}
