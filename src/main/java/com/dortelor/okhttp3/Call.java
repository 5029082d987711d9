/*
 * A cancellable call whose result reaches a Callback through enqueue.
 */
package com.dortelor.okhttp3;

public interface Call extends Cloneable {
    void cancel();

    void enqueue(Callback callback);
}
