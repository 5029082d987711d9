/*
 * Owns one OkHttpClient built from the SSL, proxy, authenticator, quota and shutdown-interceptor
 * objects, and creates calls from it. Every public method synchronizes on the instance, so execute
 * never sees the client while restart is replacing it or shutdown is draining it. shutdown flags
 * the shared interceptor, polls until a count from the client reaches zero or time runs out, then
 * shuts down the client's executor service. restart clears the flag and swaps in a fresh client,
 * so later execute calls use the new one.
 */
package com.dortelor.sdk.net;

import com.dortelor.okhttp3.Call;
import com.dortelor.okhttp3.OkHttpClient;
import com.dortelor.okhttp3.Request;
import com.dortelor.sdk.auth.ProxyConfig;
import com.dortelor.sdk.auth.SslConfig;
import com.dortelor.sdk.authenticator.TokenAuthenticator;
import com.dortelor.sdk.interceptor.ShutdownInterceptor;
import com.dortelor.sdk.quota.QuotaManager;
import com.dortelor.sdk.util.Clock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class HttpClientManager {
    /**
     * Not final because restart replaces it; the synchronized methods here read and write it under
     * the instance lock.
     */
    public OkHttpClient client;
    public final SslConfig sslConfig;
    public final ProxyConfig proxyConfig;
    public final TokenAuthenticator authenticator;
    public final QuotaManager quotaManager;
    public final ShutdownInterceptor interceptor;
    public HttpClientManager(
            SslConfig sslConfig,
            ProxyConfig proxyConfig,
            TokenAuthenticator authenticator,
            QuotaManager quotaManager,
            final ShutdownInterceptor interceptor,
            Clock clock) {
        this.sslConfig = sslConfig;
        this.proxyConfig = proxyConfig;
        this.authenticator = authenticator;
        this.quotaManager = quotaManager;
        this.interceptor = interceptor;
        // Built once at construction so execute works without a prior restart.
        this.client = buildClient();
    }

    /**
     * Only creates the call; running it is left to the caller.
     */
    public final synchronized Call execute(Request request) {
        return client.newCall(request);
    }

    /**
     * Each call returns a new client from the same collaborators rather than reusing the current
     * one.
     */
    public final synchronized OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .a(60L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS)
                .c(60L, TimeUnit.SECONDS)
                .a(false)
                .a(sslConfig)
                .a(interceptor)
                .b(proxyConfig)
                .b(authenticator)
                .a(quotaManager)
                .a();
    }

    /**
     * Creates a new HTTP client and makes it available for future network requests.
     */
    public final synchronized void restart() {
        // The interceptor is the same object given to every client built here, so the flag must be
        // cleared or requests on the new client would still see a shutting-down state.
        interceptor.setShuttingDown(false);
        client = buildClient();
    }

    /**
     * Tries to shut down the OkHttp client with a timeout.
     * If the client has any pending tasks, it waits up to 10 seconds for it to consume the tasks.
     */
    public final synchronized void shutdown(long timeoutSecs) {
        long startTime = Clock.now();
        interceptor.setShuttingDown(true);
        client.o().b();
        // Wait for the client to consume all its pending calls.
        while (Clock.now() - startTime < 10000L) {
            try {
                if (client.o().c() == 0) {
                    break;
                }
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt during sleep is swallowed and polling resumes, so only the deadline
                // or a zero count ends the loop.
                continue;
            }
        }
        // After polling, the executor is shut down and given up to 60 seconds to finish, so
        // shutdown can block for roughly 70 seconds in total.
        ExecutorService pool = client.o().a();
        pool.shutdown();
        try {
            pool.awaitTermination(60, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {}
    }
}
