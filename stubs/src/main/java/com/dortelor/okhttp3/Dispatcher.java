// Stands in for the shaded OkHttp Dispatcher (what OkHttpClient.o() returns): a facade over the real okhttp3.Dispatcher.
package com.dortelor.okhttp3;

import java.util.concurrent.ExecutorService;

public final class Dispatcher {
    private final okhttp3.Dispatcher dispatcher;

    Dispatcher(okhttp3.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    // executorService
    public ExecutorService a() {
        return dispatcher.executorService();
    }

    // cancelAll
    public void b() {
        dispatcher.cancelAll();
    }

    // runningCallsCount
    public int c() {
        return dispatcher.runningCallsCount();
    }
}
