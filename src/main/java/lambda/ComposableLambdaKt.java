package lambda;

/**
 * Makes composable lambdas inside composition, under the name the Java restart lambdas call.
 */
public final class ComposableLambdaKt {

    private ComposableLambdaKt() {
    }

    /**
     * The composable lambda remembered at this point of the composition, made with {@code key} on
     * the first call and updated to run {@code block} on later ones; its reads are tracked.
     */
    public static ComposableLambda composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof ComposableLambda) {
            ((ComposableLambda) remembered).update(block);
            return (ComposableLambda) remembered;
        }
        ComposableLambda lambda = new ComposableLambda(true, key, block);
        composer.updateRememberedValue(lambda);
        return lambda;
    }
}
