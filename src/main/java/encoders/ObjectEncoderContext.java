package encoders;

import java.io.IOException;

/**
 * Receives the fields of an object being encoded, each under its {@link FieldDescriptor}.
 */
public interface ObjectEncoderContext {

    ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
