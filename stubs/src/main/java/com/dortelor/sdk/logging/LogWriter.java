// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.logging;

/** The data log of a component (its dataLogTag). */
public class LogWriter {

    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }
}
