package serialization;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Serializers that the serialization plugin builds for enums whose constants carry their own
 * serial names, from kotlinx.serialization's EnumsKt.
 */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    /**
     * The serializer of the enum [serialName] with constants [values], each written as the name at
     * the same index in [names] and carrying the annotations at that index in [entryAnnotations].
     */
    public static <T extends Enum<T>> KSerializer<T> createEnumSerializer(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }

    /**
     * Same as {@link #createEnumSerializer}.
     */
    public static <T extends Enum<T>> KSerializer<T> d(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return createEnumSerializer(serialName, values, names, entryAnnotations);
    }
}
