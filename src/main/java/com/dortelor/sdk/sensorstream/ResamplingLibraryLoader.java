/*
 * Tries to load the native resampling library, returning true on success, or logging an error and
 * returning false when it cannot be linked.
 */
package com.dortelor.sdk.sensorstream;

import com.dortelor.sdk.logging.Logger;

public final class ResamplingLibraryLoader {

    public static boolean loadResamplingLibrary(Logger logger) {
        boolean libraryAvailable;
        try {
            System.loadLibrary("dortelor_resampling");
            libraryAvailable = true;
        } catch (UnsatisfiedLinkError e) {
            libraryAvailable = false;
            logger.error("No resampling library");
        }
        return libraryAvailable;
    }
}
