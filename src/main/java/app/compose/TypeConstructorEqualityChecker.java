/*
 * Compares type constructors with plain equals after rejecting null arguments, so
 * KotlinTypeChecker gets no custom equality rule from this class.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class TypeConstructorEqualityChecker implements KotlinTypeChecker.TypeConstructorEquality {
    /**
     * Builds and throws the IllegalArgumentException for a null argument, naming the parameter by
     * index: 0 gives "a", 1 gives "b".
     */
    public static void throwNullArgument(int param) {
        Object[] s = new Object[3];
        // Argument for @NotNull parameter '%s' of %s.%s must not be null
        switch (param) {
            default:
                s[0] = "a";
                break;
            case 1:
                s[0] = "b";
                break;
        }
        s[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        s[2] = "equals";
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", s);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final boolean equals(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            throwNullArgument(0);
            // Never reached, because throwNullArgument always throws first.
            throw null;
        }
        if (b == null) {
            throwNullArgument(1);
            throw null;
        }
        return a.equals(b);
    }
}
