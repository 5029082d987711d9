// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.util;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** A component that keeps stored data, which the SDK clears on stop. */
public interface TaskManager_Scheduler {

    default List<File> getStoredFiles() {
        return Collections.emptyList();
    }

    default void clearData() {
    }
}
