package composable;

import app.concurrency.RuntimeComposerAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Runs {@code block}, a body of this app, with the composer as the app's bodies cast it
 * ({@link runtime.Composer}): the composer the composition passes is adapted first. The composer
 * comes after the body's arguments, followed by the change bits; the body's arity is the block's.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AppComposerBlock implements FunctionBase, Function2, Function3, Function4, Function5 {

    private final Object block;

    AppComposerBlock(Object block) {
        this.block = block;
    }

    @Override
    public int getArity() {
        return TypeIntrinsics.getFunctionArity(block);
    }

    private static Object adapt(Object composer) {
        return RuntimeComposerAdapter.of((androidx.compose.runtime.Composer) composer);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(adapt(composer), changed);
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        return ((Function3) block).invoke(first, adapt(composer), changed);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return ((Function4) block).invoke(first, second, adapt(composer), changed);
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object composer, Object changed) {
        return ((Function5) block).invoke(first, second, third, adapt(composer), changed);
    }
}
