// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

public enum InitState { NOT_INITIALIZED, INIT_IN_PROGRESS, INITIALIZED }
