package G0;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;

/**
 * The Android composition locals.
 */
public final class T_2 {
    /** The context of the view hosting the composition. */
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    private T_2() {
    }

    /**
     * Composes content with the Android locals of owner, an AndroidComposeView (context,
     * configuration, lifecycle...). The library's function is looked up by name because its owner
     * type cannot be named from here.
     */
    public static void a(Object owner, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        try {
            provideAndroidCompositionLocals().invoke(null, owner, content, composer, changed);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static Method provideMethod;

    private static synchronized Method provideAndroidCompositionLocals() {
        if (provideMethod == null) {
            for (Method method : AndroidCompositionLocals_androidKt.class.getMethods()) {
                if (method.getName().equals("ProvideAndroidCompositionLocals") && method.getParameterCount() == 4) {
                    provideMethod = method;
                    break;
                }
            }
            if (provideMethod == null) {
                throw new IllegalStateException("ProvideAndroidCompositionLocals not found");
            }
        }
        return provideMethod;
    }
}
