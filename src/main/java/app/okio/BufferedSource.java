package app.okio;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    long readAll(Sink sink);


    String readUtf8Line();


    Buffer2 buffer();

    /**
     * Returns an input stream that reads from this source.
     */
    InputStream inputStream();

    boolean require(long byteCount);

    int select(SegmentList options);

    void skip(long byteCount);

    /**
     * Removes {@code byteCount} bytes from this and writes them to {@code sink}.
     */
    void readFully(Buffer2 sink, long byteCount);

    String readString(Charset charset);

    /**
     * Returns the index of the first occurrence of bytes, or -1 if there is none.
     */
    long indexOfByteString(ByteString2 bytes);
}
