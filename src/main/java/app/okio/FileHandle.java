/*
 * Wraps a RandomAccessFile and counts the sources opened on it, so closing the handle and closing
 * the file can happen at different times. The ReentrantLock guards closed and openCount, and
 * direct file access is synchronized on this.
 */
package app.okio;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;

    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    /**
     * Number of FileSource objects created by newSource.
     */
    public int openCount;

    public FileHandle(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * The closed check runs under the lock and the length read under the monitor; a closed handle
     * throws IllegalStateException("closed").
     */
    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            return this.file.length();
        }
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // A second close does nothing.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // While sources are still counted open, the method returns without closing the
                // RandomAccessFile.
                if (this.openCount != 0) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable error) {
            // Lets checked exceptions such as IOException from file.close escape even though close
            // declares none.
            throw sneakyThrow(error);
        }
    }

    public final FileSource newSource(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // The count goes up under the lock before the source is built, so a close racing this
            // call sees the new source and does not close the file.
            this.openCount++;
        } finally {
            lock.unlock();
        }

        return new FileSource(this, fileOffset);
    }


    /**
     * Throws exception of type [T] even if the function signature does not have it in throws list
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
