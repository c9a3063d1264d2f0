package app.okio;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeBytesFrom(int offset, byte[] source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeBytes(byte[] source);

    /**
     * Writes value as decimal ASCII digits, so -42 becomes '-', '4', '2'.
     */
    BufferedSink writeDecimalLong(long value);

    /**
     Returns this sink's internal buffer.
     */
    Buffer2 buffer();

    /**
     Returns an output stream that writes to this sink.
     */
    OutputStream outputStream();

    /**
     Writes a single byte to this sink.
     */
    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString2 byteString);
}
