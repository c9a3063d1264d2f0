// The supertype steps that kotlin-reflect's AbstractTypeConstructor keeps protected (to its own
// package and subclasses), read for the app's supertype lambdas (app.types.supertypes).
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;

/** Runs the protected supertype steps of an {@link AbstractTypeConstructor}. */
public final class TypeConstructorAccess {

    private TypeConstructorAccess() {
    }

    /** The checker that finds and cuts the loops in the supertypes of {@code constructor}. */
    public static SupertypeLoopChecker supertypeLoopChecker(AbstractTypeConstructor constructor) {
        return constructor.getSupertypeLoopChecker();
    }

    /** The supertype {@code constructor} gets when it is left with none, or null. */
    public static KotlinType defaultSupertypeIfEmpty(AbstractTypeConstructor constructor) {
        return constructor.defaultSupertypeIfEmpty();
    }

    /** The final supertypes of {@code constructor}, made from the loop-free {@code supertypes}. */
    public static List<KotlinType> processSupertypesWithoutCycles(AbstractTypeConstructor constructor, List<KotlinType> supertypes) {
        return constructor.processSupertypesWithoutCycles(supertypes);
    }

    /** The neighbours of {@code constructor} in the supertype graph beyond its supertypes. */
    public static Collection<KotlinType> additionalNeighbours(AbstractTypeConstructor constructor, boolean useCompanions) {
        return constructor.getAdditionalNeighboursInSupertypeGraph(useCompanions);
    }

    /** Reports that {@code type} makes a loop in the supertypes of {@code constructor}. */
    public static void reportSupertypeLoopError(AbstractTypeConstructor constructor, KotlinType type) {
        constructor.reportSupertypeLoopError(type);
    }
}
