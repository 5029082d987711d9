// Stand-in for the Dortelor SDK's QuotaManager (renamed vendor code, missing from the tree), written from its
// callers (the module registry, HttpClientManager's interceptors): the SDK sends at most 20 MB of request bodies a
// day; past that its requests fail until the next day.
package com.dortelor.sdk.quota;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.okhttp3.Request;
import com.dortelor.okhttp3.Response;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.InterceptorBase;
import com.dortelor.sdk.util.KeyValueStore;

import java.io.IOException;
import java.util.Map;

@InjectUsing(cacheName = "bandwidth-quota")
public class QuotaManager extends InterceptorBase implements Module {

    public static final long DAILY_BYTES = 20L * 1024 * 1024;

    public final KeyValueStore cache;

    public QuotaManager(KeyValueStore cache) {
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long size = request.request.body() == null ? 0 : request.request.body().contentLength();
        String day = String.valueOf(Clock.now() / (24 * 60 * 60 * 1000L));
        synchronized (this) {
            long used = day.equals(cache.getString("day", null)) ? (long) cache.getFloat("used", 0) : 0;
            if (used >= DAILY_BYTES) {
                throw new IOException("Daily bandwidth quota used up");
            }
            cache.putString("day", day);
            cache.putFloat("used", used + Math.max(size, 0));
        }
        return chain.proceed(request);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
    }
}
