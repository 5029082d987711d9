// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

/** What a stored record is read back with. */
public class EventContext {
}
