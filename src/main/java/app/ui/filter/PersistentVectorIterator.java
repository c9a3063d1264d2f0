/*
 * List iterator over a persistent vector whose elements are split between a trie of full
 * 32-element leaves and a tail array. A nested trie iterator walks the first part while this
 * iterator keeps the overall index; after the trie part, elements come from the tail at index
 * minus the trie size.
 */
package app.ui.filter;

import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends AdInfoSerializer {
    public final Object[] tail;
    public final AdDetailDao trieIterator;

    public PersistentVectorIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // elements before this offset live in the trie, the rest in the tail
        int trieSize = (size - 1) & (-32);
        // Clamping the start to trieSize leaves the trie iterator at its end when iteration begins
        // inside the tail.
        this.trieIterator = new AdDetailDao(root, index > trieSize ? trieSize : index, trieSize, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        AdDetailDao adDetailDao = this.trieIterator;
        if (adDetailDao.hasNext()) {
            this.index++;
            return adDetailDao.next();
        }
        int i = this.index;
        this.index = i + 1;
        return this.tail[i - adDetailDao.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        AdDetailDao adDetailDao = this.trieIterator;
        int trieSize = adDetailDao.size;
        // At index equal to trieSize the previous element is the trie's last, so only a strictly
        // greater index reads the tail.
        if (i > trieSize) {
            int previousIndex = i - 1;
            this.index = previousIndex;
            return this.tail[previousIndex - trieSize];
        }
        this.index = i - 1;
        return adDetailDao.previous();
    }
}
