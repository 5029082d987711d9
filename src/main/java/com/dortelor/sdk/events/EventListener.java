/*
 * Base for event consumers: it carries ListenerBase's Config and name and requires subclasses to
 * implement onEvent.
 */
package com.dortelor.sdk.events;

import androidx.annotation.NonNull;

import com.dortelor.sdk.util.Config;

public abstract class EventListener extends ListenerBase {

	public EventListener(@NonNull Config handler, @NonNull String name) {
		super(handler, name);
	}

	public abstract void onEvent(@NonNull Event event);
}
