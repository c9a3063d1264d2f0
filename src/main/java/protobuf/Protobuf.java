package protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field descriptor as a protobuf field. The field tag is carried by the runtime instance,
 * {@link ProtobufAnnotation}, which the encoder reads; ints are always written with
 * {@link IntEncoding#DEFAULT}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Protobuf {
}
