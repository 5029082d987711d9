// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields the one element computeNext makes, computed only when first asked for. */
public abstract class LazyIterator<T> implements Iterator<T> {

    private boolean done;

    public abstract T computeNext();

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public T next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return computeNext();
    }
}
