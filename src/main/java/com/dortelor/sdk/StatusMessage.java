package com.dortelor.sdk;

/**
 * Provides a status message about the current state of the SDK.
 *
 * @see Sdk#getStatusMessage()
 */
@DontObfuscate
@Deprecated
public class StatusMessage {
	/**
	 * True when the classifier config was not disabled at creation.
	 */
	public final boolean isRemoteEnabled;

	public StatusMessage(boolean isRemoteEnabled) {
		this.isRemoteEnabled = isRemoteEnabled;
	}
}
