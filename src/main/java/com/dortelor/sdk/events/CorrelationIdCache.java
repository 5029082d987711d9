/*
 * Issues sequential integer ids, stored under key "id" in the injected store; clearData wipes the
 * store, so the count restarts at 0.
 */
package com.dortelor.sdk.events;

import androidx.annotation.Nullable;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.io.File;
import java.util.List;

@InjectUsing(cacheName = "CorrelationId")
public class CorrelationIdCache implements TaskManager_Scheduler {
	public KeyValueStore cache;

	public CorrelationIdCache(KeyValueStore cache) {
		this.cache = cache;
	}

	public final int nextId() {
		// The class-wide lock makes read-then-increment atomic across instances, so concurrent
		// callers here cannot read the same value.
		synchronized (CorrelationIdCache.class) {
			int id = cache.getInt("id", 0);
			cache.putInt("id", id + 1);
			return id;
		}
	}

	@Override
	public void clearData() {
		cache.clear();
	}

	@Override
	@Nullable
	public List<File> getStoredFiles() {
		return null;
	}
}
