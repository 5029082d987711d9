/*
 * Holds the Config handler and name that listener subclasses share; both are set once in the
 * constructor and never change.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Config;

public abstract class ListenerBase {

	public final Config handler;
	public final String name;

	public ListenerBase(Config handler, String name) {
		this.handler = handler;
		this.name = name;
	}

	public final Config getHandler() {
		return handler;
	}

	public final String getName() {
		return name;
	}

}
