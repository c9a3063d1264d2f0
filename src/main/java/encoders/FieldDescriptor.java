package encoders;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * A field of an encoded object: its name and the annotations (keyed by annotation type) that tell
 * an encoder how to write it, such as its protobuf tag.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> annotations;

    public FieldDescriptor(String name, Map<?, ?> annotations) {
        this.name = name;
        @SuppressWarnings("unchecked")
        Map<Class<?>, Object> typed = (Map<Class<?>, Object>) annotations;
        this.annotations = typed;
    }

    /** The annotation of the given type on this field, or null. */
    public <T extends Annotation> T getProperty(Class<T> type) {
        return type.cast(annotations.get(type));
    }

    /** A field with no annotations. */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) other;
        return name.equals(that.name) && annotations.equals(that.annotations);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 1000003 ^ annotations.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + annotations.values() + "}";
    }
}
