package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime calls made by the app's compiled composables: changed flags, state holders,
 * composition locals and node updates.
 */
public final class ComposeUpdater {

    private ComposeUpdater() {
    }

    /** Changed flags of a restarted call: the stable bits are kept and the rest marked unknown. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flagsFor(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** A snapshot state holding value, as the compiled composables hold it (a {@link MutableStateHolder}). */
    @SuppressWarnings("unchecked")
    public static <T> MutableStateHolder mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return new MutableValue((MutableState<Object>) (MutableState<?>) SnapshotStateKt.mutableStateOf(value, policy));
    }

    /** A snapshot int state holding value, as the compiled composables hold it (a {@link ListState}). */
    public static ListState mutableIntStateOf(int value) {
        return new IntStateValue(SnapshotIntStateKt.mutableIntStateOf(value));
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static void provide(ProvidedValue<?> value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideLocal(ProvidedValue<?> value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideLocals(ProvidedValue<?>[] values, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        Updater.set(composer, value, block);
    }

    public static <T, V> void setNodeValue(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        Updater.set(composer, value, block);
    }
}
