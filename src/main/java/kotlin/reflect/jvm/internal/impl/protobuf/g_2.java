// The rope of kotlin-reflect's shaded protobuf (its RopeByteString, which the library keeps
// package-private), as the compiled code names it: a byte string made of a left and a right part,
// used by the rope balancer in ads.MultiDelegate.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A byte string that is the concatenation of {@link #c} (left) and {@link #d} (right); its bytes
 * are those of the left part followed by those of the right part.
 */
public class g_2 extends ByteString {

    /**
     * The Fibonacci-like minimum lengths a rope of each tree depth must reach to count as
     * balanced: 1, 1, 2, 3, 5, ... up to Integer.MAX_VALUE, which ends the table.
     */
    public static final int[] h;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        h = new int[lengths.size()];
        for (int i = 0; i < h.length; i++) {
            h[i] = lengths.get(i);
        }
    }

    /** The total length in bytes. */
    public final int b;

    /** The left part. */
    public final ByteString c;

    /** The right part. */
    public final ByteString d;

    private final int leftLength;
    private final int treeDepth;
    private LiteralByteString flat;

    public g_2(ByteString left, ByteString right) {
        this.c = left;
        this.d = right;
        this.leftLength = left.size();
        this.b = leftLength + right.size();
        this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    /** Whether [string] is balanced, read through the library's protected check. */
    public static boolean isBalanced(ByteString string) {
        return string.isBalanced();
    }

    /** The bytes in one array, built on first use. */
    private LiteralByteString flat() {
        if (flat == null) {
            flat = new LiteralByteString(toByteArray());
        }
        return flat;
    }

    @Override
    public int size() {
        return b;
    }

    @Override
    protected int getTreeDepth() {
        return treeDepth;
    }

    /** A rope is balanced when it is at least as long as the minimum length of its depth. */
    @Override
    protected boolean isBalanced() {
        return b >= h[treeDepth];
    }

    @Override
    protected void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        if (sourceOffset + numberToCopy <= leftLength) {
            c.copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
        } else if (sourceOffset >= leftLength) {
            d.copyToInternal(target, sourceOffset - leftLength, targetOffset, numberToCopy);
        } else {
            int leftPart = leftLength - sourceOffset;
            c.copyToInternal(target, sourceOffset, targetOffset, leftPart);
            d.copyToInternal(target, 0, targetOffset + leftPart, numberToCopy - leftPart);
        }
    }

    @Override
    void writeToInternal(OutputStream out, int sourceOffset, int numberToWrite) throws IOException {
        if (sourceOffset + numberToWrite <= leftLength) {
            c.writeToInternal(out, sourceOffset, numberToWrite);
        } else if (sourceOffset >= leftLength) {
            d.writeToInternal(out, sourceOffset - leftLength, numberToWrite);
        } else {
            int leftPart = leftLength - sourceOffset;
            c.writeToInternal(out, sourceOffset, leftPart);
            d.writeToInternal(out, 0, numberToWrite - leftPart);
        }
    }

    @Override
    public String toString(String charsetName) throws UnsupportedEncodingException {
        return new String(toByteArray(), charsetName);
    }

    @Override
    public boolean isValidUtf8() {
        return flat().isValidUtf8();
    }

    @Override
    protected int partialIsValidUtf8(int state, int offset, int length) {
        return flat().partialIsValidUtf8(state, offset, length);
    }

    @Override
    public CodedInputStream newCodedInput() {
        return flat().newCodedInput();
    }

    @Override
    public ByteString.ByteIterator iterator() {
        return flat().iterator();
    }

    @Override
    protected int peekCachedHashCode() {
        return flat().peekCachedHashCode();
    }

    @Override
    protected int partialHash(int h, int offset, int length) {
        return flat().partialHash(h, offset, length);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString) || ((ByteString) other).size() != b) {
            return false;
        }
        return flat().equals(other instanceof g_2 ? ((g_2) other).flat() : other);
    }

    @Override
    public int hashCode() {
        return flat().hashCode();
    }
}
