package app.okio;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reads a {@link FileHandle} from a starting offset. Each source holds one of the handle's open
 * counts, which close gives back; the file itself is closed once the handle is closed and no
 * source is left open.
 */
public final class FileSource implements Source {
    /** Largest number of bytes read from the file in one call. */
    private static final int SEGMENT_SIZE = 8192;

    public final FileHandle fileHandle;
    public long position;
    public boolean closed;

    public FileSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    /**
     * Returns the number of bytes read, or -1 at the end of the file.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        byte[] bytes = new byte[(int) Math.min(byteCount, SEGMENT_SIZE)];
        int read;
        try {
            // File access synchronizes on the handle, as size and close do.
            synchronized (fileHandle) {
                fileHandle.file.seek(position);
                read = fileHandle.file.read(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        position += read;
        return read;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
        // Repeated close calls return at once.
        if (closed) return;
        closed = true;
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            fileHandle.openCount--;
            // The last source of a closed handle closes the file.
            if (fileHandle.openCount != 0 || !fileHandle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        try {
            synchronized (fileHandle) {
                fileHandle.file.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
