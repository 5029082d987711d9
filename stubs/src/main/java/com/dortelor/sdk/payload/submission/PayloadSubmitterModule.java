// Stand-in for the Dortelor SDK module of this name (renamed vendor code, missing from the tree): only its class is
// named (in the module registries); it takes part in the SDK's start and stop and does no work of its own.
package com.dortelor.sdk.payload.submission;

import com.dortelor.sdk.util.TaskManager_Scheduler;

public class PayloadSubmitterModule implements TaskManager_Scheduler {
}
