/*
 * Stateless singleton supplier whose invoke always returns the Object class.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;

public final class ObjectClassProvider implements Function0 {
    public static final ObjectClassProvider INSTANCE = new ObjectClassProvider();

    public final Object invoke() {
        Class<?> delegatedProperties = KClassImpl.Data.class;
        return Object.class;
    }
}
